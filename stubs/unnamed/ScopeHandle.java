// Stand-in for the kotlinx CoroutineScope a lazy measure result keeps (renamed): the scope item animations run in.
package unnamed;

public class ScopeHandle {
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScopeHandle(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}

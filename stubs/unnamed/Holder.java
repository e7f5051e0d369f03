// Stand-in: the holder whose show(callback, composer, changed) ComposeLambda kind 3 calls after its measured box's content; show is in no file of the app and refuses, and nothing tells other members.
package unnamed;

public final class Holder {
    public void show(kotlin.jvm.functions.Function0 callback, ScopeState composer, int changed) {
        throw new UnsupportedOperationException("Holder.show is in no file of the app");
    }
}

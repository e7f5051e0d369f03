// Stand-in for kotlinx.coroutines' SharingConfig (renamed): the flow a shared flow collects and the context it collects in.
package unnamed;

public final class ContextPair {
    public final Object upstream;
    public final Object context;

    public ContextPair(Object upstream, Object context) {
        this.upstream = upstream;
        this.context = context;
    }
}

// Stand-in for Compose runtime-saveable's SaveableStateRegistry.Entry (renamed): a registered value provider, removed by unregister().
package unnamed;

public interface DataRequest {
    void unregister();
}

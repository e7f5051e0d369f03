// Stand-in for Compose ui's DelegatingNode (renamed): a modifier node whose work is done by a linked list of delegates.
package unnamed;

public class DelegatingConfig extends Config {
    public Config delegate;
}

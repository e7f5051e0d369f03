// Stand-in for the renamed Modifier.Node a SubscriptionRef creates: the owner it serves.
package unnamed;

public class SubscriptionNode extends Config {
    public SubscriptionOwner owner;
}

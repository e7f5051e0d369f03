// Stand-in for the renamed owner a SubscriptionRef's node subscribes for; nothing reads into it.
package unnamed;

public class SubscriptionOwner {
}

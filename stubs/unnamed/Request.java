// Stand-in for the renamed request a node factory lambda receives (SwitchFunction kinds 4, 18, 19); the factories ignore it.
package unnamed;

public class Request {
}

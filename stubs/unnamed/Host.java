// Stand-in for Compose foundation's TextDelegate (renamed): the text a text field's state (PlayerState) lays out; no member is called.
package unnamed;

public class Host {
}

// Stand-in for Compose ui.text's EmojiCompat load-state init callback under its short name (mg0): the load state it sets (a) and the status holder whose current state (b.b) it replaces.
package unnamed;

public class mg0 {
    public final StateHolder a;
    public final Status b;

    public mg0(StateHolder a, Status b) {
        this.a = a;
        this.b = b;
    }

    /** The emoji status holder: its current load state. */
    public static class Status {
        public Object b;
    }
}

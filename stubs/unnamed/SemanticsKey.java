// Stand-in for Compose ui.semantics' SemanticsPropertyKey (renamed): a named semantics entry.
package unnamed;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsKey: " + name;
    }
}

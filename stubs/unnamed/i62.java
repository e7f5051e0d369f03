// Stand-in for an obfuscated library value class (short name) that Defaults3 builds with 0: an int.
package unnamed;

public final class i62 {
    public final int value;

    public i62(int value) {
        this.value = value;
    }
}

// Stand-in for Compose ui.graphics' SolidColor brush (renamed; the code names it Length): one color.
package unnamed;

public final class Length extends Brush {
    public final long value;

    public Length(long value) {
        this.value = value;
        this.color = value;
    }
}

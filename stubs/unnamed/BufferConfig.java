// Stand-in for media3's DefaultLoadControl (renamed).
package unnamed;

public final class BufferConfig {
    public final int kind;

    public BufferConfig(int kind) {
        this.kind = kind;
    }
}

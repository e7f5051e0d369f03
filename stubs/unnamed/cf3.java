// Stand-in for an obfuscated merged holder (short name cf3; kind 7 holds a brush's shader): one value, b.
package unnamed;

public final class cf3 {
    public final byte kind;
    public Object b;

    public cf3(byte kind) {
        this.kind = kind;
    }
}

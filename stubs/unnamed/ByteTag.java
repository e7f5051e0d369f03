// Stand-in for a renamed library base of named byte tags (ByteTagEnum extends it): a name and an id.
package unnamed;

public class ByteTag {
    public final String name;
    public final byte id;

    public ByteTag(String name, byte id) {
        this.name = name;
        this.id = id;
    }
}

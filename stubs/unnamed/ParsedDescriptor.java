// Stand-in for a renamed media3 parsed descriptor: the payload of a type-1 entry.
package unnamed;

public final class ParsedDescriptor {
    public final byte[] data;

    public ParsedDescriptor(DescriptorEntry entry) throws DescriptorFormatException {
        if (entry.data == null) {
            throw new DescriptorFormatException("descriptor has no payload");
        }
        this.data = entry.data;
    }
}

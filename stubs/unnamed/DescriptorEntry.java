// Stand-in for a renamed media3 descriptor entry (type, payload) that VariantHolder.parseDescriptors reads.
package unnamed;

public final class DescriptorEntry {
    public final int type;
    public final byte[] data;

    public DescriptorEntry(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}

// Stand-in for a renamed media3 parse failure of a descriptor.
package unnamed;

public final class DescriptorFormatException extends Exception {
    public DescriptorFormatException(String message) {
        super(message);
    }
}

// Stand-in for kotlin.jvm.internal.PropertyReference as a delegated property's reference (renamed): the property's name.
package unnamed;

public final class PropertyReference {
    public final String name;

    public PropertyReference(String name) {
        this.name = name;
    }
}

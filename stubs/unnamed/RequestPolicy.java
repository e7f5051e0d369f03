// Stand-in for Coil's request option compared by identity in ImageOptions.equals (renamed): an enum of fixed values.
package unnamed;

public enum RequestPolicy {
    DEFAULT
}

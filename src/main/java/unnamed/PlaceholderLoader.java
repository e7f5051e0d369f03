/*
 * A final Loader subtype that adds no members and inherits all of Loader's behaviour.
 */
package unnamed;

public final class PlaceholderLoader extends Loader {
}

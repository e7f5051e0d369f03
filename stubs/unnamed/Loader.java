// Stand-in for a library loader base class (renamed) that PlaceholderLoader extends; it declares nothing the app calls.
package unnamed;

public class Loader {
}

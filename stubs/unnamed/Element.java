// Stand-in for the renamed element type an ItemArray holds; nothing reads into it.
package unnamed;

public class Element {
}

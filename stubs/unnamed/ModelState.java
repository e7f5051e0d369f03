// Stand-in for the renamed model a ModelHolder keeps; nothing reads into it.
package unnamed;

public class ModelState {
}

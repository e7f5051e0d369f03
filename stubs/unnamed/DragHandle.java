// Stand-in for the renamed drag handle an AnimationOwner's process keeps in its frame; nothing reads into it.
package unnamed;

public class DragHandle {
}

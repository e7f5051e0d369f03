// Stand-in for the renamed animation target an AnimationOwner's process keeps in its frame; nothing reads into it.
package unnamed;

public class AnimationTarget {
}

// Stand-in for a renamed suspend helper (holder): await(block) gives the block's value; the stand-in's states hold a value at once, so it never suspends.
package unnamed;

public final class SuspendHelpers {
    public static Object await(kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation continuation) {
        return block.invoke();
    }
}

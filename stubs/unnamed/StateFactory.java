// Stand-in for kotlinx.coroutines' StateFlowKt.MutableStateFlow(value) (renamed); makes the real-flow MutableState.
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState create(Object initial) {
        return new MutableState(initial);
    }

    public static MutableState createState(Object initial) {
        return new MutableState(initial);
    }

    public static MutableState mutableStateOf(Object initial) {
        return new MutableState(initial);
    }

    /** kotlin.io InputStream.copyTo(out) (renamed, gathered here): copies every byte, returns the count. */
    public static long copy(java.io.InputStream in, java.io.OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** mutableStateOf under its short name. */
    public static MutableState p(Object initial) {
        return new MutableState(initial);
    }

    public static MutableState mutableState(Object initial) {
        return new MutableState(initial);
    }
}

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
}

/*
 * Holds one loading flag state, created through MathUtil.mutableStateOf and starting as
 * Boolean.FALSE.
 */
package unnamed;

public final class LoadingStateHolder implements WindowInfo {

    public final StateHolder loadingState = MathUtil.mutableStateOf(Boolean.FALSE);
}

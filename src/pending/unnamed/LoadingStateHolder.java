package unnamed;

public final class LoadingStateHolder implements a04 {

    /**
     * Starts as FALSE until something sets it.
     */
    public final vg2 loadingState = l41.I(Boolean.FALSE);
}

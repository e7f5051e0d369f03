package unnamed;

/**
 * Reports whether the source is active and hands out its current snapshot.
 */
public interface StateSource {
    boolean isActive();

    ResultSnapshot getSnapshot();
}

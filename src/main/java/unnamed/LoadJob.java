package unnamed;

/**
 * A loader the repository wakes (kick) when the download gate opens.
 */
public interface LoadJob {
    void kick();
}

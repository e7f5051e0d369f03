// Stand-in for okio's Source as CloseableSource wraps it (renamed): the real okio.Source, closed without a checked exception.
package unnamed;

public interface UncheckedCloseSource extends okio.Source {
    @Override
    void close();
}

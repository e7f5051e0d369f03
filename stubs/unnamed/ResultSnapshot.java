// Stand-in for media3's Timeline as StateSource (a MediaSource) hands it out (renamed): a ByteSeriesStore.
package unnamed;

public abstract class ResultSnapshot extends ByteSeriesStore {
}

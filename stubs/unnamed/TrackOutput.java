// Stand-in for media3's TrackOutput (renamed): receives one track's format (no samples: nothing is decoded here).
package unnamed;

public interface TrackOutput {
    void format(r21 format);
}

// Stand-in for Compose foundation's text-selection CrossStatus (renamed): how the two handles lie.
package unnamed;

public enum TrackIndex {
    CROSSED, NOT_CROSSED, COLLAPSED
}

package unnamed;

/** Requested screen orientation of PlayerActivity, in the order applyOrientation maps. */
public enum Orientation {
    LANDSCAPE,
    PORTRAIT,
    UNSPECIFIED
}

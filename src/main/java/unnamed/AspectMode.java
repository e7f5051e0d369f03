package unnamed;

/** Video scaling of PlayerActivity, in the order applyAspectMode maps to resize modes 0 (fit), 4 (zoom) and 3 (fill). */
public enum AspectMode {
    FIT,
    ZOOM,
    FILL
}

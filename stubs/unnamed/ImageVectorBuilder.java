// Stand-in for Compose ui.graphics.vector's ImageVector.Builder (renamed): collects paths, builds the ImageVector.
package unnamed;

import java.util.List;

public final class ImageVectorBuilder {
    private final ImageVector vector;

    /** Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror), mask bits take the defaults. */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
        vector = new ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, (mask & 0x20) != 0 ? ColorOps.UNSPECIFIED : tint,
                (mask & 0x80) == 0 && autoMirror);
    }

    /** addPath(pathData, fill, ...) with the other parameters at their defaults. */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List nodes, Object fill, int mask) {
        builder.vector.paths.add(nodes);
        builder.vector.fills.add(fill);
        return builder;
    }

    public ImageVector build() {
        return vector;
    }
}

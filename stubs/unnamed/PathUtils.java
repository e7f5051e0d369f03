// Stand-in for a renamed holder of library top-level helpers (Kotlin collections/io, lifecycle, Compose icons); members are added as callers need them.
package unnamed;

public class PathUtils {

    /** Reader.readText() (kotlin.io.TextStreamsKt): everything left in the reader. */
    public static String readText(java.io.Reader reader) throws java.io.IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** List<PathNode>.toPath(target): target reset to the path of the commands. */
    public static void applyClip(java.util.List pathData, PathHandle target) {
        target.path.reset();
        float[] pen = new float[6];
        for (Object node : pathData) {
            ((PathNode) node).applyTo(target.path, pen);
        }
    }

    private static ImageVector storageIcon;

    /** Icons.Filled.Storage, built once: three stacked bars with a light on each (M2,20h20v-4H2v4z M4,17h2v2H4v-2z ...). */
    public static ImageVector storageIcon() {
        if (storageIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Storage", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 2);
            for (float top : new float[] {16f, 10f, 4f}) {
                // A bar from y = top to top + 4, with a 2 by 2 hole drawn the other way round at x = 4.
                float light = top + 1f;
                path.moveTo(2f, top + 4f);
                path.lineTo(22f, top + 4f);
                path.lineTo(22f, top);
                path.lineTo(2f, top);
                path.close();
                path.moveTo(4f, light);
                path.lineTo(4f, light + 2f);
                path.lineTo(6f, light + 2f);
                path.lineTo(6f, light);
                path.close();
            }
            ImageVectorBuilder.addPath(builder, path.nodes, new Length(Color.black), 14336);
            storageIcon = builder.build();
        }
        return storageIcon;
    }

    /** ViewTreeViewModelStoreOwner.get (androidx.lifecycle): the owner tagged on the view or its nearest tagged parent, or null. */
    public static Object findViewModelStoreOwner(android.view.View view) {
        return LifecycleLookup.findTag(view, space.garsatro.android.R.id.view_tree_view_model_store_owner);
    }
}

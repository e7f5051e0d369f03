// Stand-in for material-icons' Icons.Filled.Folder (renamed holder): the folder icon, built once.
package unnamed;

public final class FolderIcons {
    private static ImageVector folder;

    private FolderIcons() {
    }

    /** Filled.Folder: M10,4H4c-1.1,0 -1.99,0.9 -1.99,2L2,18c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V8c0,-1.1 -0.9,-2 -2,-2h-8l-2,-2z. */
    public static ImageVector folder() {
        if (folder == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Folder", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 2);
            path.moveTo(10f, 4f);
            path.lineTo(4f, 4f);
            path.curveTo(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f);
            path.lineTo(2f, 18f);
            path.curveTo(0f, 1.1f, 0.9f, 2f, 2f, 2f);
            path.lineTo(20f, 20f);
            path.curveTo(1.1f, 0f, 2f, -0.9f, 2f, -2f);
            path.lineTo(22f, 8f);
            path.curveTo(0f, -1.1f, -0.9f, -2f, -2f, -2f);
            path.lineTo(12f, 6f);
            path.lineTo(10f, 4f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, new Length(Color.black), 14336);
            folder = builder.build();
        }
        return folder;
    }
}

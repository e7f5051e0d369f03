// Stand-in for Compose ui.platform's ClipEntry (renamed): a platform ClipData.
package unnamed;

public final class ClipEntry {
    public final android.content.ClipData clipData;

    public ClipEntry(android.content.ClipData clipData) {
        this.clipData = clipData;
    }
}

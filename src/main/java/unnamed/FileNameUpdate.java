package unnamed;

/**
 * An HTTP download gets a new file name: kind 6 the name from Content-Disposition, kind 7 the HLS
 * container's extension (.ts or .mp4).
 */
public final class FileNameUpdate implements Callback {
    public final String fileName;
    public final byte kind;

    public FileNameUpdate(String fileName, byte kind) {
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return DownloadItem.copy((DownloadItem) arg, this.fileName, 0L, 0L, null, 0L, null, 0, 0, false, false, 32763);
    }
}

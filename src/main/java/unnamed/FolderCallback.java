package unnamed;

/** Told the folder the user picked in the folder chooser (ResumableTask label 8). */
public interface FolderCallback {
    void onFolderPicked(SafFolder folder);
}

package unnamed;

/**
 * One file-manager entry. `path` is a file path for APP entries and a content Uri string for
 * MediaStore and SAF entries; `size` is -1 for directories.
 */
public final class FileEntry {
    public final String name;
    public final boolean directory;
    public final long size;
    public final long modified;
    public final StorageMode mode;
    public final String path;
    public final String mimeType;

    public FileEntry(String name, boolean directory, long size, long modified, StorageMode mode, String path, String mimeType) {
        this.name = name;
        this.directory = directory;
        this.size = size;
        this.modified = modified;
        this.mode = mode;
        this.path = path;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileEntry)) return false;
        FileEntry e = (FileEntry) o;
        return directory == e.directory && size == e.size && modified == e.modified && mode == e.mode
                && name.equals(e.name) && path.equals(e.path) && mimeType.equals(e.mimeType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, directory, size, modified, mode, path, mimeType);
    }
}

package unnamed;

/** What a file-manager pane shows: app storage, a MediaStore collection, or a granted SAF folder. */
public enum StorageRoot {
    APP_STORAGE,
    PUBLIC_DOWNLOADS,
    VIDEO,
    AUDIO,
    IMAGES,
    SAF
}

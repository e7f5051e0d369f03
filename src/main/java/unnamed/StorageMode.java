/*
 * Lists three storage choices: app storage, the media store and SAF.
 */
package unnamed;

public enum StorageMode {
    APP,
    MEDIASTORE,
    SAF
}

// Stand-in for Coil's CachePolicy (renamed): whether a cache may be read and written.
package unnamed;

public enum CacheMode {
    ENABLED, READ_ONLY, WRITE_ONLY, DISABLED
}

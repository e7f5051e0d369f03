/*
 * Immutable value for one update-feed release; equals, hashCode and toString all cover the same
 * six fields, so two offers are equal only when every field matches.
 */
package unnamed;

import java.util.Objects;

/** One release offered by the update feed: its version, APK file, size, SHA-256 and magnet link. */
public final class AvailabilityInfo {
    public final String versionName;
    public final long versionCode;
    public final long size;
    public final String fileName;
    public final String sha256;
    public final String magnet;

    public AvailabilityInfo(String versionName, long versionCode, long size, String fileName, String sha256, String magnet) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.size = size;
        this.fileName = fileName;
        this.sha256 = sha256;
        this.magnet = magnet;
    }

    /** AppUpdater.kt reads the size as apkSize. */
    public long getApkSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvailabilityInfo)) return false;
        AvailabilityInfo other = (AvailabilityInfo) o;
        // versionName, fileName and sha256 are compared by calling equals on this object's values,
        // so those must be non-null; magnet goes through Objects.equals, so it may be null, and
        // two offers without a magnet match on it.
        return versionCode == other.versionCode && size == other.size && versionName.equals(other.versionName)
                && fileName.equals(other.fileName) && sha256.equals(other.sha256) && Objects.equals(magnet, other.magnet);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal offers get equal hash codes.
        return Objects.hash(versionName, versionCode, size, fileName, sha256, magnet);
    }

    @Override
    public String toString() {
        return "AvailabilityInfo(versionName=" + versionName + ", versionCode=" + versionCode + ", size=" + size
                + ", fileName=" + fileName + ", sha256=" + sha256 + ", magnet=" + magnet + ')';
    }
}

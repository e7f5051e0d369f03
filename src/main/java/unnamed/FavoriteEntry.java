/*
 * Value type for one favourite channel, with equals, hashCode and toString built from all six
 * fields, so two entries match only when every field matches.
 */
package unnamed;

import java.util.Objects;

/** A favourite IPTV channel as kept in iptv_favorites.json. */
public final class FavoriteEntry {
    public final String url;
    public final String name;
    public final String group;
    public final String logo;
    public final String userAgent;
    public final long addedAt;

    public FavoriteEntry(String url, String name, String group, String logo, String userAgent, long addedAt) {
        this.url = url;
        this.name = name;
        this.group = group;
        this.logo = logo;
        this.userAgent = userAgent;
        this.addedAt = addedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteEntry)) return false;
        FavoriteEntry other = (FavoriteEntry) o;
        // addedAt is compared as well, so the same channel saved at two different times gives two
        // unequal entries; the string fields are dereferenced on this side, so this entry's
        // strings must be non-null.
        return addedAt == other.addedAt && url.equals(other.url) && name.equals(other.name) && group.equals(other.group)
                && logo.equals(other.logo) && userAgent.equals(other.userAgent);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal entries always get equal hash
        // codes.
        return Objects.hash(url, name, group, logo, userAgent, addedAt);
    }

    @Override
    public String toString() {
        return "FavoriteEntry(url=" + url + ", name=" + name + ", group=" + group + ", logo=" + logo
                + ", userAgent=" + userAgent + ", addedAt=" + addedAt + ')';
    }
}

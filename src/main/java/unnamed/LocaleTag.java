/*
 * An immutable pair of a normalized language string and a region string, with value equality over
 * both fields and a matching hash.
 */
package unnamed;

import java.util.Objects;

public final class LocaleTag {
    public final String language;
    public final String region;

    static {
        String defaultTag = Constants.DEFAULT;
    }

    /**
     * The language goes through Constants.normalize before it is stored, so equality and hashing
     * see the normalized form, while the region is kept as given.
     */
    public LocaleTag(String str, String str2) {
        this.language = Constants.normalize(str);
        this.region = str2;
    }

    @Override
    public final boolean equals(Object par1) {
        if (this == par1) {
            return true;
        }
        if (par1 != null) {
            Class<?> class1 = par1.getClass();
            Class<?> klass = LocaleTag.class;
            if (klass == class1) {
                LocaleTag other = (LocaleTag) par1;
                if (Objects.equals(this.language, other.language) && Objects.equals(this.region, other.region)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The region must be non-null here, while a null language hashes as 0; the result is
        // region hash times 31 plus language hash, for example 2 * 31 + 5 = 67.
        int i = this.region.hashCode();
        int hMajix = i * 31;
        String str = this.language;
        int arrayOfInt;
        if (str != null) {
            arrayOfInt = str.hashCode();
        } else {
            arrayOfInt = 0;
        }
        return hMajix + arrayOfInt;
    }

    @Override
    public final String toString() {
        return StringBuilderOps.closeWithString(new StringBuilder("{ lang=").append(this.language).append(", '"), this.region, "' }");
    }
}

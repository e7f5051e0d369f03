/*
 * Wraps a magnet URI string as a LinkTarget whose equality, hash code and string form all derive
 * from that string.
 */
package unnamed;

public final class MagnetLink extends LinkTarget {
    public final String magnet;

    public MagnetLink(String magnet) {
        this.magnet = magnet;
    }

    /**
     * Equality is exact, case-sensitive string equality, consistent with hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MagnetLink) {
                MagnetLink magnetLink = (MagnetLink) obj;
                if (this.magnet.equals(magnetLink.magnet)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.magnet.hashCode();
    }

    public String toString() {
        return ContextRestorer.concat("Magnet(magnet=", this.magnet, ")");
    }
}

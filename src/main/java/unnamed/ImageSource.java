/*
 * Immutable value holding a URI, an optional tag and an enabled flag, copied from an
 * ImageSourceBuilder, with equality and hashing over all three.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public class ImageSource {
    public final Uri uri;
    public final String tag;
    public final boolean enabled;

    static {
        // Reading the constant makes sure Constants is initialized first.
        final String moduleTag = Constants.TAG;
    }

    public ImageSource(final ImageSourceBuilder imageSourceBuilder) {
        // The casts throw ClassCastException if the builder holds other types.
        this.uri = (Uri)imageSourceBuilder.uri;
        this.tag = (String)imageSourceBuilder.tag;
        this.enabled = imageSourceBuilder.enabled;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageSource)) {
            return false;
        }
        final ImageSource other = (ImageSource)o;
        return this.uri.equals(other.uri) && Objects.equals(this.tag, other.tag) && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // A null tag hashes as 0, matching how Objects.equals treats it; 961 and 29791 are 31
        // squared and cubed, and a null uri throws in both equals and hashCode.
        int hashCode = this.uri.hashCode() * 31;
        final String tag = this.tag;
        int tagHash;
        if (tag == null) {
            tagHash = 0;
        }
        else {
            tagHash = tag.hashCode();
        }
        final int enabled = this.enabled ? 1 : 0;
        return ((hashCode + tagHash) * 961 + enabled) * 29791;
    }
}

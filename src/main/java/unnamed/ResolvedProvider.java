/*
 * Immutable value for a resolved provider with equality and hashing over all four fields, so two
 * resolutions of the same provider, model and effort compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/** A provider made ready to call: base URL without trailing '/', model slug, and the effort to send (null: none). */
public final class ResolvedProvider {
    public final String id;
    public final String baseUrl;
    public final String model;
    public final String effort;

    public ResolvedProvider(String id, String baseUrl, String model, String effort) {
        this.id = id;
        this.baseUrl = baseUrl;
        this.model = model;
        this.effort = effort;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedProvider)) return false;
        ResolvedProvider o = (ResolvedProvider) other;
        // effort may be null and goes through Objects.equals; id, baseUrl and model have equals
        // called on them directly, so this relies on them being non-null.
        return id.equals(o.id) && baseUrl.equals(o.baseUrl) && model.equals(o.model) && Objects.equals(effort, o.effort);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, baseUrl, model, effort);
    }

    @Override
    public String toString() {
        return "ResolvedProvider(id=" + id + ", baseUrl=" + baseUrl + ", model=" + model + ", effort=" + effort + ")";
    }
}

package unnamed;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Name tests over a lower-case query; the kind picks what is tested. */
public final class NameMatcher implements Function1 {
    public final String query;
    public final byte kind;

    public NameMatcher(String query, byte kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                // open_file: a file whose name contains the query, ignoring case.
                return ((File) value).getName().toLowerCase(Locale.ROOT).contains(this.query);
            default:
                throw new IllegalStateException("NameMatcher kind " + this.kind);
        }
    }
}

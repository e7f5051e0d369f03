package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Regex replacement transforms (kotlin.text.Regex.replace's lambda), one class switching on the kind.
 */
public final class ReplacementSpec implements Function1 {
    public final byte kind;

    public ReplacementSpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        switch (this.kind) {
            case 24:
                // IptvConstants.parseFileName: a bracketed part such as "[YTS.MX]" or "[1080p]" is
                // dropped from the title, leaving a space.
                return " ";
            default:
                throw new IllegalStateException("ReplacementSpec kind " + this.kind);
        }
    }
}

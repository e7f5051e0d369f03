package unnamed;

import java.util.Collections;

import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.parser.Parser;

/**
 * No-argument lambdas (merged, chosen by kind). Kind 20: the markdown parser (commonmark with GFM
 * tables). Kind 21: the bullet of an unordered list item.
 */
public final class LazyFactory implements LabelSupplier {
    public final byte kind;

    public LazyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 20:
                return Parser.builder().extensions(Collections.singletonList(TablesExtension.create())).build();
            case 21:
                return "\u2022";
            default:
                throw new IllegalStateException("LazyFactory kind " + this.kind);
        }
    }
}

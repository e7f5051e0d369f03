package unnamed;

import org.commonmark.node.Node;

/** Text of a node (kind): 1 a markdown table cell as it reads, its links resolved through onLink. */
public final class k51 implements Callback {
    public final Callback onLink;
    public final byte kind;

    public k51(Callback onLink, byte kind) {
        this.onLink = onLink;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cell) {
        return MarkdownRenderer.buildAnnotatedString((Node) cell, onLink).text;
    }
}

package unnamed;

/** Link taps in rendered text (merged, chosen by kind). Kind 3: hands the link's target to the callback. */
public final class LinkClickAction implements LinkInteractionListener {
    public final Callback callback;
    public final LinkTarget target;
    public final byte kind;

    public LinkClickAction(Callback callback, LinkTarget target, byte kind) {
        this.callback = callback;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(Object link) {
        if (this.kind != 3) {
            throw new IllegalStateException("LinkClickAction kind " + this.kind);
        }
        this.callback.invoke(this.target);
    }
}

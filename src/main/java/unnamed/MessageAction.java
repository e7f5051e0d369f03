package unnamed;

/**
 * Actions of the agent chat list (merged, chosen by kind). Kind 0: a link tapped in a chat bubble
 * (a LinkTarget); a magnet is added to the agent's torrent repository, any other link goes to the
 * screen's handler (bridge).
 */
public final class MessageAction implements CacheLookup {
    public final AgentSession owner;
    public final CacheLookup bridge;
    public final byte kind;

    public MessageAction(AgentSession owner, CacheLookup bridge, byte kind) {
        this.owner = owner;
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (this.kind != 0) {
            throw new IllegalStateException("MessageAction kind " + this.kind);
        }
        if (value instanceof MagnetLink) {
            TorrentRepository.addMagnetWithDefaults(this.owner.engine, ((MagnetLink) value).magnet, null, 10);
        } else if (this.bridge != null) {
            this.bridge.apply(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Renders one chat row by list index. invoke receives an item scope, the index, the composition
 * state and change flags, and derives dirty bits from them. Unless the state lets it skip, it
 * draws the DisplayMessage at that index with a remembered MessageAction.
 */
package unnamed;

import java.util.List;

public final class LazyItemContent implements QuadFunction {
    public final List items;
    public final CacheLookup bridge;
    public final AgentSession owner;

    public LazyItemContent(final List list, final CacheLookup cacheLookup, final AgentSession agentSession) {
        this.items = list;
        this.bridge = cacheLookup;
        this.owner = agentSession;
    }

    @Override
    public final Object invoke(final Object clicked, final Object msg, final Object state, final Object verticalOffset) {
        int dirty;
        final ItemScope clicked2 = (ItemScope) clicked;
        final int message = ((Number) msg).intValue();
        final ScopeState composer = (ScopeState) state;
        int changed = ((Number) verticalOffset).intValue();
        // Bits 0x6 record whether the scope argument changed (4 if it did, 2 if not); they are
        // worked out only when the caller left them at 0.
        if ((changed & 0x6) == 0x0) {
            int widthKbps = 0;
            if (composer.changed(clicked2)) {
                widthKbps = 4;
            } else {
                widthKbps = 2;
            }
            dirty = (changed | widthKbps);
        } else {
            dirty = changed;
        }
        // The same for the index in bits 0x30: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0x0) {
            int xMm = 0;
            if (composer.changedInt(message)) {
                xMm = 32;
            } else {
                xMm = 16;
            }
            dirty |= xMm;
        }
        // For example, changed = 0 with both inputs unchanged gives dirty = 0x12; 0x12 & 0x93 =
        // 0x12, which differs from 0x92, so the body runs.
        if (!composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            composer.skipToGroupEnd();
        } else {
            final DisplayMessage item = (DisplayMessage) this.items.get(message);
            composer.startReplaceGroup(2029540885);
            // The action is rebuilt when owner is a different instance, when bridge changed, or
            // when nothing is remembered yet; otherwise the stored one is reused.
            final boolean invalid = composer.changedInstance(this.owner) | composer.changed(this.bridge);
            Object prevScaleFactor = composer.rememberedValue();
            if (invalid || prevScaleFactor == EmptyMarker.VALUE) {
                prevScaleFactor = new MessageAction(this.owner, this.bridge, (byte) 0);
                composer.updateRememberedValue(prevScaleFactor);
            }
            ChatMessageRow.content(item, (CacheLookup) prevScaleFactor, composer, 0);
            composer.end(false);
        }
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Three-capture lambdas, one body per kind.
 * Kind 8 (RssRepository.downloadMatches): when the item's download started, marks it seen in its feed.
 */
public final class MutatorScope implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public MutatorScope(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 8: {
                if ((Boolean) value) {
                    ((RssRepository) this.first).markSeen(((Feed) this.second).id, ((FeedEntry) this.third).id);
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("MutatorScope kind " + this.kind);
        }
    }
}

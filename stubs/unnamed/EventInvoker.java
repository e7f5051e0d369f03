// Stand-in for media3's DefaultAnalyticsCollector event lambdas (renamed, merged under a kind byte).
package unnamed;

public final class EventInvoker implements ObjectConsumer {
    public final byte kind;

    public EventInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object listener) {
        switch (kind) {
            case 15:
                // onAudioDisabled: the stand-in's analytics listeners keep no audio state.
                break;
            default:
                throw new IllegalStateException("EventInvoker kind " + kind);
        }
    }
}

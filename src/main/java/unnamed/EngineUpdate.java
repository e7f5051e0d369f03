package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 0: stores the given chat history (a JSON array) under chat_history_json in the repository's settings store. */
public final class EngineUpdate implements Function2<Object, Continuation<? super Unit>, Object> {
    public final TorrentRepository engine;
    public final String value;
    public final byte kind;

    public EngineUpdate(TorrentRepository engine, String value, Continuation continuation, byte kind) {
        this.engine = engine;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        this.engine.contentStore.put("chat_history_json", this.value);
        return Unit.INSTANCE;
    }
}

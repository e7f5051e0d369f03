package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: reads the chat history that older versions kept in the settings store
 * (chat_history_json, a JSON array of {role, content, reasoning}); "" when none is kept.
 */
public final class ChatHistoryTask implements Function2<Object, Continuation<? super String>, Object> {
    public final SettingsStore store;
    public final byte kind;

    public ChatHistoryTask(SettingsStore store, Continuation continuation, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super String> continuation) {
        return this.store.prefs.getString("chat_history_json", "");
    }
}

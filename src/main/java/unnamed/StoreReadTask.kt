package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Reads of the settings store run as coroutine bodies (MainActivity runs them with runBlocking), one
 * body per kind. Kind 1: the stored "language" ("" when none was chosen).
 */
class StoreReadTask(private val store: VariantHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        1 -> ((store.second as Flow<*>).first() as SettingsSnapshot).language
        else -> throw IllegalStateException("StoreReadTask kind $kind")
    }
}

/** Kind 0: the chat history that older versions kept in the settings store (chat_history_json, a JSON array of {role, content, reasoning}); "" when none is kept. */
class ChatHistoryTask(private val store: VariantHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ((store.second as Flow<*>).first() as SettingsSnapshot).chatHistoryJson
}

package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's settings store, as the torrent repository holds it and MainActivity reads it: VariantHolder's
 * DataStore role (second is the flow of SettingsSnapshot, the suspend setters write through
 * PreferenceEdits.edit). Every instance over one application reads and writes the same file.
 * [read], [get] and [put] are for Java callers that are not in a coroutine.
 */
class ContentStore(context: Context) : VariantHolder(context, 1) {
    /** The stored settings now. */
    fun read(): SettingsSnapshot = runBlocking { (second as Flow<*>).first() as SettingsSnapshot }

    /** A stored text value by key name, "" when none is stored. */
    fun get(key: String): String = runBlocking {
        (DataStoreAccess.get(first as Context).delegate.dataFlow().first() as PreferencesMap).get(PreferenceKey(key)) as? String ?: ""
    }

    /** Stores [value] under [key]: the boolean keys take "true"/"false" as booleans, any other key the text. */
    fun put(key: String, value: String) = runBlocking {
        val stored: Any = if (key in BOOLEAN_KEYS) value.toBoolean() else value
        val edit: suspend (PreferencesMap) -> Unit = { prefs -> prefs.set(PreferenceKey(key), stored) }
        PreferenceEdits.edit(DataStoreAccess.get(first as Context), edit as Function2<*, *, *>)
        Unit
    }

    companion object {
        private val BOOLEAN_KEYS = with(VariantHolder) { listOf(WIFI_ONLY_KEY, CHARGING_ONLY_KEY, SEQUENTIAL_DEFAULT_KEY, UPDATES_AUTO_CHECK_KEY, LLM_CUSTOM_SENDS_EFFORT_KEY) }.map { it.name }
    }
}

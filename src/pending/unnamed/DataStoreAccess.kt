// Stand-in for androidx.datastore.preferences' PreferenceDataStore and its preferencesDataStore("settings") delegate (renamed); the codec is the first commit's AppStrings.parsePreferences/writePreferences. (New file: goes to stubs/ once AppStrings is in the build.)
package unnamed

import android.content.Context
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/** The app's preferences store; [delegate] does the reading and writing. */
class DataStoreAccess(@JvmField val delegate: DataStoreCore) {
    companion object {
        private val instances = HashMap<String, DataStoreAccess>()

        /** One store per file: files/datastore/settings.preferences_pb of the application. */
        @JvmStatic
        @Synchronized
        fun get(context: Context): DataStoreAccess {
            val app = context.applicationContext ?: context
            val file = File(File(app.filesDir, "datastore"), "settings.preferences_pb")
            return instances.getOrPut(file.path) { DataStoreAccess(DataStoreCore(file, PreferencesCodec)) }
        }
    }
}

/** PreferencesSerializer: the stored proto through the first commit's codec. */
object PreferencesCodec : PrefsCodec {
    override val defaultValue: PreferencesMap get() = PreferencesMap(true)

    override fun read(input: InputStream): PreferencesMap = AppStrings.parsePreferences(RawPrefs(input))

    override fun write(prefs: PreferencesMap, output: OutputStream) = AppStrings.writePreferences(prefs, ScopeRef(output))
}

/** Stand-in for androidx.datastore.preferences' edit() (renamed). */
object PreferenceEdits {
    /** Runs [transform] on a mutable copy of [store]'s preferences and stores the result. */
    @JvmStatic
    suspend fun edit(store: DataStoreAccess, transform: Function2<*, *, *>): PreferencesMap {
        @Suppress("UNCHECKED_CAST")
        val block = transform as suspend (PreferencesMap) -> Any?
        return store.delegate.updateData { prefs ->
            val mutable = prefs.toMutable()
            block(mutable)
            mutable
        }
    }
}

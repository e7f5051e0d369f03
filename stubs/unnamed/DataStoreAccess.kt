// Stand-in for androidx.datastore.preferences' PreferenceDataStore, its preferencesDataStore("settings") delegate and edit() (renamed).
package unnamed

import android.content.Context
import java.io.File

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

package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's settings DataStore as the player reads it (SettingsStore.of(context).dataStore): ContentStore's file, its values by key name. */
class SettingsStore private constructor(context: Context) {
    @JvmField
    val dataStore: DataStore<Preferences> = object : DataStore<Preferences> {
        override val data: Flow<Preferences> = DataStoreAccess.get(context).delegate.dataFlow()
            .map { prefs -> Preferences((prefs as PreferencesMap).map.mapKeys { it.key.name }) }
    }

    companion object {
        @JvmStatic
        fun of(context: Context) = SettingsStore(context)
    }
}

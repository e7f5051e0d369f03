package unnamed

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import space.garsatro.android.player.PlayerActivity

/** Stored player settings; a failed read yields the defaults. */
private fun PlayerActivity.playerSettings(): Flow<SettingsSnapshot> =
    SettingsStore.of(this).dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { SettingsSnapshot(it) }

/** First stored settings snapshot. */
internal suspend fun PlayerActivity.loadPlayerSettings(): SettingsSnapshot =
    playerSettings().first()

/** One field of the first stored settings snapshot. */
internal suspend fun PlayerActivity.loadResumeEnabled() =
    playerSettings().first().subtitleKey

/** The loads Java runs with runBlocking: kind 0 the settings, kind 1 the one field. */
class PlayerLoadLambda(private val activity: PlayerActivity, completion: kotlin.coroutines.Continuation<*>?, private val kind: Byte) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? =
        if (kind == 0.toByte()) activity.loadPlayerSettings() else activity.loadResumeEnabled()
}

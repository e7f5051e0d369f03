package unnamed

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import space.garsatro.android.player.PlayerActivity

/** Stored player settings; a failed read yields the defaults. */
private fun PlayerActivity.playerSettings(): Flow<PlayerSettings> =
    SettingsStore.of(this).dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { PlayerSettings(it) }

/** First stored settings snapshot. */
internal suspend fun PlayerActivity.loadPlayerSettings(): PlayerSettings =
    playerSettings().first()

/** One field of the first stored settings snapshot. */
internal suspend fun PlayerActivity.loadResumeEnabled() =
    playerSettings().first().resumeEnabled

package unnamed

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/** The IPTV favourites (iptv_favorites.json), kept by PersistedListStore in its favourites mode. */
class FavoritesStore(context: Context) {
    val store = PersistedListStore(context, 0.toByte())

    /** Adds the channel, or removes it when it is already a favourite. */
    fun toggle(channel: Channel) = store.toggleFavorite(channel)
}

/** The stored favourites, newest first. */
@Suppress("UNCHECKED_CAST")
val PersistedListStore.items: StateFlow<List<FavoriteEntry>>
    get() = flow as StateFlow<List<FavoriteEntry>>

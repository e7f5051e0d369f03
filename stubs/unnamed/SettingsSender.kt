// Stand-in for Compose ui's animator-duration-scale observer (renamed): a ContentObserver that signals the setting's channel on each change.
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.Channel

class SettingsSender(private val channel: Channel<Unit>, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        channel.trySend(Unit)
    }
}

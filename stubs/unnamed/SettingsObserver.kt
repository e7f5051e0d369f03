// Stand-in for Compose ui's animator-duration-scale flow block (renamed): registers the observer, emits the setting on each signal, unregisters when collection ends.
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class SettingsObserver(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val sender: SettingsSender,
    private val channel: Channel<Unit>,
    private val context: Context,
    completion: Any?,
) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, sender)
        try {
            for (signal in channel) {
                collector.emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f))
            }
        } finally {
            resolver.unregisterContentObserver(sender)
        }
    }
}

// Stand-in for androidx.datastore.preferences' PreferencesSerializer (renamed): its readFrom/writeTo are the first commit's AppStrings.parsePreferences/writePreferences.
package unnamed

import java.io.InputStream
import java.io.OutputStream

object PreferencesCodec : PrefsCodec {
    override val defaultValue: PreferencesMap get() = PreferencesMap(true)

    override fun read(input: InputStream): PreferencesMap = AppStrings.parsePreferences(RawPrefs(input))

    override fun write(prefs: PreferencesMap, output: OutputStream) = AppStrings.writePreferences(prefs, ScopeRef(output))
}

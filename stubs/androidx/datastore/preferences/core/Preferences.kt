// Stand-in for androidx.datastore.preferences.core.Preferences and emptyPreferences(); the stored values by key name.
package androidx.datastore.preferences.core

class Preferences(private val values: Map<String, *>) {
    fun asMap(): Map<String, *> = values
}

fun emptyPreferences(): Preferences = Preferences(emptyMap<String, Any?>())

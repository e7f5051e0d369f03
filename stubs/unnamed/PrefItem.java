// Stand-in for DataStore's Preferences.Pair (renamed): a key and value handed to mutablePreferencesOf (only an empty array is built here).
package unnamed;

public final class PrefItem {
    private PrefItem() {
    }
}

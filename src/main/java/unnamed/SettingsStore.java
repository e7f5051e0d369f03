package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's settings ("settings" preferences, one store per application, like a DataStore
 * delegate): `state` holds the current SettingsSnapshot, `put` writes one key and publishes the
 * new snapshot. Boolean keys take "true"/"false" strings.
 */
public final class SettingsStore {
    private static final Map<Context, SettingsStore> stores = new WeakHashMap<>();

    public final SharedPreferences prefs;
    public final MutableState state;
    /** The store as a DataStore: each read of `data` gives the stored values as they are now. */
    public final androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> dataStore;

    private SettingsStore(Context app) {
        this.prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.state = StateFactory.create(read());
        this.dataStore = () -> kotlinx.coroutines.flow.FlowKt.flowOf(new androidx.datastore.preferences.core.Preferences(this.prefs.getAll()));
    }

    public static synchronized SettingsStore of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SettingsStore store = stores.get(app);
        if (store == null) {
            store = new SettingsStore(app);
            stores.put(app, store);
        }
        return store;
    }

    private static boolean isBooleanKey(String key) {
        return key.equals("wifi_only") || key.equals("charging_only") || key.equals("sequential_default")
                || key.equals("llm_custom_sends_effort");
    }

    public final SettingsSnapshot read() {
        SharedPreferences p = this.prefs;
        return new SettingsSnapshot(p.getBoolean("wifi_only", true), p.getBoolean("charging_only", false),
                p.getBoolean("sequential_default", true), p.getString("custom_api_key", ""),
                p.getString("opensubtitles_api_key", ""), p.getString("language", ""), p.getString("llm_provider", ""),
                p.getString("llm_base_url", ""), p.getString("llm_model", ""), p.getString("llm_effort", ""),
                p.getBoolean("llm_custom_sends_effort", false)).withUpdateKeys(p);
    }

    /** Writes a long key (update_last_check) and publishes the new snapshot. */
    public final synchronized void putLong(String key, long value) {
        this.prefs.edit().putLong(key, value).commit();
        this.state.setValue(read());
    }

    public final synchronized void put(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (isBooleanKey(key)) {
            editor.putBoolean(key, Boolean.parseBoolean(value));
        } else {
            editor.putString(key, value);
        }
        editor.commit();
        this.state.setValue(read());
    }
}

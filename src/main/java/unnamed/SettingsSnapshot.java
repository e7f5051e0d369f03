/*
 * Holds the settings as eleven final fields plus seven mutable extras. The preference-map
 * constructor reads each key by name and falls back to a fixed default when the key is absent or
 * holds another type. The full constructor delegates to the eleven-value one, then sets the seven
 * extras.
 */
package unnamed;

/** The user's settings as one value: what the settings screen shows and a backup exports. */
public final class SettingsSnapshot {
    public final boolean wifiOnly;
    public final boolean chargingOnly;
    public final boolean sequentialDefault;
    public final String customApiKey;
    public final String openSubtitlesApiKey;
    /** The OpenSubtitles key, under the name the player reads. */
    public final String subtitleKey;
    public final String language;
    public final String llmProvider;
    public final String llmBaseUrl;
    public final String llmModel;
    public final String llmEffort;
    public final boolean llmCustomSendsEffort;

    public SettingsSnapshot(boolean wifiOnly, boolean chargingOnly, boolean sequentialDefault, String customApiKey,
            String openSubtitlesApiKey, String language, String llmProvider, String llmBaseUrl, String llmModel,
            String llmEffort, boolean llmCustomSendsEffort) {
        this.wifiOnly = wifiOnly;
        this.chargingOnly = chargingOnly;
        this.sequentialDefault = sequentialDefault;
        this.customApiKey = customApiKey;
        this.openSubtitlesApiKey = openSubtitlesApiKey;
        // Same reference as openSubtitlesApiKey, and every constructor passes through here, so the
        // two fields never differ.
        this.subtitleKey = openSubtitlesApiKey;
        this.language = language;
        this.llmProvider = llmProvider;
        this.llmBaseUrl = llmBaseUrl;
        this.llmModel = llmModel;
        this.llmEffort = llmEffort;
        this.llmCustomSendsEffort = llmCustomSendsEffort;
    }

    /** The snapshot of stored preferences; a missing key takes the store's default. */
    public SettingsSnapshot(androidx.datastore.preferences.core.Preferences prefs) {
        // Defaults for missing keys: wifi_only and sequential_default true, the other flags false,
        // every text empty. The extra fields keep their declared defaults, since this constructor
        // reads none of their keys.
        this(flag(prefs, "wifi_only", true), flag(prefs, "charging_only", false), flag(prefs, "sequential_default", true),
                text(prefs, "custom_api_key"), text(prefs, "opensubtitles_api_key"), text(prefs, "language"),
                text(prefs, "llm_provider"), text(prefs, "llm_base_url"), text(prefs, "llm_model"), text(prefs, "llm_effort"),
                flag(prefs, "llm_custom_sends_effort", false));
    }

    private static boolean flag(androidx.datastore.preferences.core.Preferences prefs, String key, boolean absent) {
        Object v = prefs.asMap().get(key);
        // A value of another type, such as the string "true" under wifi_only, counts as absent and
        // yields the default instead of throwing.
        return v instanceof Boolean ? (Boolean) v : absent;
    }

    private static String text(androidx.datastore.preferences.core.Preferences prefs, String key) {
        Object v = prefs.asMap().get(key);
        // A missing or non-string value becomes the empty string, so this constructor never stores
        // null in the text fields.
        return v instanceof String ? (String) v : "";
    }

    // The other keys of the settings store (VariantHolder's companion), set by the full constructor.
    public String chatHistoryJson = "";
    public String customSaveDirUri = "";
    public String browserHomepage = "";
    public String uiMode = "";
    /**
     * Stays true unless the full constructor sets it, so a snapshot built from preferences reports
     * auto-check on.
     */
    public boolean updatesAutoCheck = true;
    /** The release version the user chose to skip (update_skip_version). */
    public String skippedVersion = "";
    /**
     * Zero unless the full constructor sets it.
     */
    public long updateLastCheck;

    /** Every key of the settings store. */
    public SettingsSnapshot(boolean wifiOnly, boolean chargingOnly, boolean sequentialDefault, String customApiKey,
            String chatHistoryJson, String customSaveDirUri, String language, String openSubtitlesApiKey,
            String browserHomepage, String uiMode, boolean updatesAutoCheck, String skippedVersion, long updateLastCheck,
            String llmProvider, String llmBaseUrl, String llmModel, String llmEffort, boolean llmCustomSendsEffort) {
        // The argument order here differs from this constructor's own: openSubtitlesApiKey moves
        // ahead of language, matching the eleven-value constructor.
        this(wifiOnly, chargingOnly, sequentialDefault, customApiKey, openSubtitlesApiKey, language, llmProvider,
                llmBaseUrl, llmModel, llmEffort, llmCustomSendsEffort);
        // The field initializers already ran inside the delegated constructor, so these
        // assignments overwrite the defaults declared above.
        this.chatHistoryJson = chatHistoryJson;
        this.customSaveDirUri = customSaveDirUri;
        this.browserHomepage = browserHomepage;
        this.uiMode = uiMode;
        this.updatesAutoCheck = updatesAutoCheck;
        this.skippedVersion = skippedVersion;
        this.updateLastCheck = updateLastCheck;
    }
}

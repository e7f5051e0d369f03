package unnamed

/*
 * The settings store's edit blocks (VariantHolder's suspend setters hand one to PreferenceEdits.edit).
 * Each is a suspend (PreferencesMap) -> Unit as a Function2 (prefs, continuation); none suspends.
 * Which setter writes which key is not given by the first commit: the kinds follow the order of the
 * keys in VariantHolder's companion, by value type.
 */

/** Kinds 0-11 set the string keys: custom_api_key, chat_history_json, custom_save_dir_uri, language,
 * opensubtitles_api_key, browser_homepage, ui_mode, update_skip_version, llm_provider, llm_base_url,
 * llm_model, llm_effort. */
class StringPrefEdit(@JvmField val value: String, @JvmField val completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        val key = when (kind) {
            0 -> VariantHolder.CUSTOM_API_KEY
            1 -> VariantHolder.CHAT_HISTORY_JSON_KEY
            2 -> VariantHolder.CUSTOM_SAVE_DIR_URI_KEY
            3 -> VariantHolder.LANGUAGE_KEY
            4 -> VariantHolder.OPENSUBTITLES_API_KEY
            5 -> VariantHolder.BROWSER_HOMEPAGE_KEY
            6 -> VariantHolder.UI_MODE_KEY
            7 -> VariantHolder.UPDATE_SKIP_VERSION_KEY
            8 -> VariantHolder.LLM_PROVIDER_KEY
            9 -> VariantHolder.LLM_BASE_URL_KEY
            10 -> VariantHolder.LLM_MODEL_KEY
            else -> VariantHolder.LLM_EFFORT_KEY
        }
        (prefs as PreferencesMap).set(key, value)
        return Unit
    }
}

/** Kinds 0-4 set the boolean keys: wifi_only, charging_only, sequential_default, updates_auto_check,
 * llm_custom_sends_effort. */
class BooleanPrefEdit(@JvmField val value: Boolean, @JvmField val completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        val key = when (kind) {
            0 -> VariantHolder.WIFI_ONLY_KEY
            1 -> VariantHolder.CHARGING_ONLY_KEY
            2 -> VariantHolder.SEQUENTIAL_DEFAULT_KEY
            3 -> VariantHolder.UPDATES_AUTO_CHECK_KEY
            else -> VariantHolder.LLM_CUSTOM_SENDS_EFFORT_KEY
        }
        (prefs as PreferencesMap).set(key, value)
        return Unit
    }
}

/** Kind 0 sets update_last_check. */
class LongPrefEdit(@JvmField val value: Long, @JvmField val completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        (prefs as PreferencesMap).set(VariantHolder.UPDATE_LAST_CHECK_KEY, value)
        return Unit
    }
}

/** Kind 1 (RepositoryWorker kind 1): sets llm_model to [first] and llm_base_url to [second], both trimmed. */
class PairPrefEdit(@JvmField val first: String, @JvmField val second: String, @JvmField val completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        val editor = prefs as PreferencesMap
        editor.set(VariantHolder.LLM_MODEL_KEY, first.trim())
        editor.set(VariantHolder.LLM_BASE_URL_KEY, second.trim())
        return Unit
    }
}

/** Kind 0: the argument-less setter's edit; removes chat_history_json (the first commit does not say which key). */
class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        (prefs as PreferencesMap).remove(VariantHolder.CHAT_HISTORY_JSON_KEY)
        return Unit
    }
}

/** Kind 3: a failed read of the settings file (IOException) gives empty preferences; anything else is rethrown. */
class CatchBlock(@JvmField val kind: Int, @JvmField val completion: kotlin.coroutines.Continuation<*>?) {
    suspend fun handle(collector: ValueCollector, failure: Throwable) {
        if (failure is java.io.IOException) {
            collector.emit(PreferencesMap(true))
        } else {
            throw failure
        }
    }
}

/** Kind 4: the settings flow: each stored PreferencesMap of [upstream] as a SettingsSnapshot. */
class FlowMapping(@JvmField val upstream: ValueFlow, @JvmField val kind: Int) : ValueFlow {
    override suspend fun collect(collector: ValueCollector) {
        upstream.collect { prefs -> collector.emit(snapshotOf(prefs as PreferencesMap)) }
    }

    private fun snapshotOf(p: PreferencesMap): SettingsSnapshot {
        fun str(key: PreferenceKey) = p.get(key) as String? ?: ""
        fun bool(key: PreferenceKey, default: Boolean) = p.get(key) as Boolean? ?: default
        return SettingsSnapshot(
            bool(VariantHolder.WIFI_ONLY_KEY, true), bool(VariantHolder.CHARGING_ONLY_KEY, false),
            bool(VariantHolder.SEQUENTIAL_DEFAULT_KEY, true), str(VariantHolder.CUSTOM_API_KEY),
            str(VariantHolder.CHAT_HISTORY_JSON_KEY), str(VariantHolder.CUSTOM_SAVE_DIR_URI_KEY),
            str(VariantHolder.LANGUAGE_KEY), str(VariantHolder.OPENSUBTITLES_API_KEY),
            str(VariantHolder.BROWSER_HOMEPAGE_KEY), str(VariantHolder.UI_MODE_KEY),
            bool(VariantHolder.UPDATES_AUTO_CHECK_KEY, true), str(VariantHolder.UPDATE_SKIP_VERSION_KEY),
            p.get(VariantHolder.UPDATE_LAST_CHECK_KEY) as Long? ?: 0L,
            str(VariantHolder.LLM_PROVIDER_KEY), str(VariantHolder.LLM_BASE_URL_KEY), str(VariantHolder.LLM_MODEL_KEY),
            str(VariantHolder.LLM_EFFORT_KEY), bool(VariantHolder.LLM_CUSTOM_SENDS_EFFORT_KEY, false),
        )
    }
}

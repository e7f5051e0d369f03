package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The LLM providers the agent can be pointed at. A provider is an id, a label, a default base URL,
 * a default model, whether it takes a reasoning level, and how its level names differ from ours.
 */
public abstract class LlmProviders {
    public static final LlmProvider VENICE = new LlmProvider(
            "venice",
            "Venice AI",
            "https://api.venice.ai/api/v1",
            "deepseek-v4-1-flash-uncensored",
            true,
            // Venice is sent "high" where "medium" was chosen; other levels pass through as-is.
            Collections.singletonMap("medium", "high"));
    public static final LlmProvider DEEPSEEK = new LlmProvider(
            "deepseek",
            "DeepSeek",
            "https://api.deepseek.com",
            "deepseek-flash",
            true,
            DefaultModels.EMPTY);
    public static final LlmProvider OPENROUTER = new LlmProvider(
            "openrouter",
            "OpenRouter",
            "https://openrouter.ai/api/v1",
            "deepseek/deepseek-v4.1-flash",
            true,
            // OpenRouter is sent "xhigh" where "max" was chosen.
            Collections.singletonMap("max", "xhigh"));
    /** Any other endpoint: the operator supplies the base URL and model, and the thinking switch applies as given. */
    public static final LlmProvider CUSTOM = new LlmProvider(
            "custom",
            "Custom",
            "",
            "",
            false,
            DefaultModels.EMPTY);

    /**
     * Lookup order for findProvider; the first provider whose id matches wins.
     */
    public static final List PROVIDERS = Arrays.asList(new LlmProvider[]{VENICE, DEEPSEEK, OPENROUTER, CUSTOM});
    public static final LlmProvider DEFAULT_PROVIDER = VENICE;

    /** The operator-selectable reasoning_effort levels. */
    public static final List REASONING_EFFORTS = Arrays.asList(new String[]{"none", "low", "medium", "high", "max"});

    /**
     * Short model names and the full OpenRouter slugs they stand for. On OpenRouter, any other name
     * without a '/' gets the "deepseek/" prefix.
     */
    public static final Map MODEL_ALIASES = MapUtils.mapOf(
            new SizeEntry("deepseek-flash", "deepseek/deepseek-v4.1-flash"),
            new SizeEntry("deepseek-v4-pro", "deepseek/deepseek-v4-pro"));

    /** Look up a provider by id, falling back to the default if unknown. */
    public static LlmProvider findProvider(String id) {
        for (Object provider : PROVIDERS) {
            if (Intrinsics.areEqual(((LlmProvider) provider).id, id)) {
                return (LlmProvider) provider;
            }
        }
        // An unknown id resolves to VENICE, so findProvider never returns null.
        return LlmProviders.DEFAULT_PROVIDER;
    }

    /**
     * The resolved, ready-to-use connection for a provider: the base URL and model with the provider's
     * defaults folded in, the reasoning effort validated and translated, and the model slug translated
     * for this provider's routing style. Returns null when the custom provider has no base URL.
     */
    public static ResolvedProvider resolve(String requestedProvider, String requestedBaseUrl, String requestedModel, String requestedReasoningEffort, boolean thinkingEnabled) {
        LlmProvider findProvider = LlmProviders.findProvider(requestedProvider);
        // Only the custom provider honours the requested base URL and thinking switch.
        boolean canChangeEndpoint = Intrinsics.areEqual(findProvider.id, LlmProviders.CUSTOM.id);
        String stripTrailingSlash = StringUtils2.trimEnd(StringUtils2.trim(requestedBaseUrl).toString(), '/');
        // A blank base URL is an error only for custom; other providers ignore the requested URL.
        if (canChangeEndpoint && stripTrailingSlash.length() == 0) {
            ExceptionsKt.fail("Custom LLM provider requires a base URL");
            return null;
        }
        String effort = requestedReasoningEffort;
        // Any value outside REASONING_EFFORTS, such as "extreme", falls back to "low".
        if (!REASONING_EFFORTS.contains(effort)) {
            effort = "low";
        }
        // Only the custom provider follows the operator's thinking switch and base URL;
        // the others use their own settings.
        boolean enableThinking = canChangeEndpoint ? thinkingEnabled : findProvider.supportsThinking;
        // Custom's supportsThinking flag is never read; the three fixed providers all send an
        // effort.
        String providerId = findProvider.id;
        String baseUrl = canChangeEndpoint ? stripTrailingSlash : findProvider.defaultBaseUrl;
        String trim = StringUtils2.trim(requestedModel).toString();
        // A blank model uses the provider default; for custom that default is empty, so the model
        // can stay empty.
        String model = trim.length() == 0 ? findProvider.defaultModel : trim;

        String modelSlug;
        // On OpenRouter: "deepseek-flash" maps to "deepseek/deepseek-v4.1-flash", "foo" becomes
        // "deepseek/foo", and "vendor/model" is left as is.
        if (providerId.equals(LlmProviders.OPENROUTER.id)) {
            if (!StringUtils2.contains(model, "/", false)) {
                if (LlmProviders.MODEL_ALIASES.get(model) == null) {
                    modelSlug = "deepseek/" + model;
                } else {
                    modelSlug = (String) LlmProviders.MODEL_ALIASES.get(model);
                }
            } else {
                modelSlug = model;
            }
        } else {
            modelSlug = model;
        }
        // Translate the effort into this provider's values: use its value map when it has an entry for
        // this effort, otherwise send the effort through unchanged. No effort is sent without thinking.
        String mappedEffort = null;
        // Examples: Venice "medium" is sent as "high", OpenRouter "max" as "xhigh", and DeepSeek
        // "max" stays "max". Custom with thinking off sends no effort.
        if (enableThinking) {
            String mapped = (String)findProvider.thinkingValues.get(effort);
            mappedEffort = mapped == null ? effort : mapped;
        }
        return new ResolvedProvider(providerId, baseUrl, modelSlug, mappedEffort);
    }
}

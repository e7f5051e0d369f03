package unnamed;

import java.util.Map;

/**
 * One LLM provider the agent can use: its id, its label, its default base URL and model, whether
 * it is sent a reasoning effort, and its own names for our effort levels.
 */
public final class LlmProvider {
    public final String id;
    public final String label;
    public final String defaultBaseUrl;
    public final String defaultModel;
    public final boolean supportsThinking;
    public final Map thinkingValues;

    public LlmProvider(String id, String label, String defaultBaseUrl, String defaultModel, boolean supportsThinking, Map thinkingValues) {
        this.id = id;
        this.label = label;
        this.defaultBaseUrl = defaultBaseUrl;
        this.defaultModel = defaultModel;
        this.supportsThinking = supportsThinking;
        this.thinkingValues = thinkingValues;
    }

    @Override
    public String toString() {
        return "LlmProvider(id=" + id + ", label=" + label + ", defaultBaseUrl=" + defaultBaseUrl + ", defaultModel=" + defaultModel + ")";
    }
}

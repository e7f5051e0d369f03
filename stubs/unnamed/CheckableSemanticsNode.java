// Stand-in for Compose foundation's ClickableNode (renamed): a Modifier.Node with the interaction source, indication, enabled state, click label, role and click action; subclasses add semantics.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CheckableSemanticsNode extends Config {
    public ComposeContext interactionSource;
    public EngineFactory indicationNodeFactory;
    public boolean indicationEnabled;
    public boolean enabled;
    public String onClickLabel;
    public SemanticsProperty role;
    public Function0 onClick;

    public CheckableSemanticsNode(ComposeContext interactionSource, EngineFactory indicationNodeFactory, boolean indicationEnabled, boolean enabled,
            String onClickLabel, SemanticsProperty role, Function0 onClick) {
        applyConfig(interactionSource, indicationNodeFactory, indicationEnabled, enabled, onClickLabel, role, onClick);
    }

    /** Takes new values (ClickableNode.update). */
    public void applyConfig(ComposeContext interactionSource, EngineFactory indicationNodeFactory, boolean indicationEnabled, boolean enabled,
            String onClickLabel, SemanticsProperty role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.indicationEnabled = indicationEnabled;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** A click: runs the action while enabled. */
    public void click() {
        if (enabled) {
            onClick.invoke();
        }
    }

    /** The semantics a subclass adds (applyAdditionalSemantics); this node adds none. */
    public void applyTo(SemanticsReceiver receiver) {
        applySemantics(receiver);
    }

    /** applyTo under the name the toggleable node overrides. */
    public void applySemantics(SemanticsReceiver receiver) {
    }
}

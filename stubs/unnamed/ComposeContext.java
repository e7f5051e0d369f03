// Stand-in for Compose foundation's MutableInteractionSource under the name the clickable nodes give it (ConfigHolderImpl, BooleanOption, ToggleableAutofillNode): an InteractionSource.
package unnamed;

public class ComposeContext extends InteractionSource {
}

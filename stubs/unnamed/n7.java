// Stand-in for a ComposableSingletons holder (renamed): copyButtonLabel is the label of a code block's copy button; checkContainerInput is media3's ParserException.checkContainerInput.
package unnamed;

public final class n7 {
    private n7() {
    }

    public static final ComposableBlock copyButtonLabel = new ComposableBlock(-1040137073, false, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
        TextKt.Text(ProviderNames.activeConfig().copy(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });

    /** media3's ParserException.checkContainerInput: throws a malformed-container ParserException when the expression is false. */
    public static void checkContainerInput(String message, boolean expression) throws ParserException {
        if (!expression) {
            throw new ParserException(message);
        }
    }
}

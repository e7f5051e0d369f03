package unnamed;

/** The composition local that gives MarkdownRenderer its text styles (MarkdownStyles.DEFAULT when none is provided). */
public final class LocalMarkdownStyles {
    public static final LocalKey LOCAL = new LocalKey(() -> MarkdownStyles.DEFAULT);

    private LocalMarkdownStyles() {
    }
}

package unnamed;

/** Other names for ProviderNames' language switch and its active strings table. */
public final class LocalizedStrings {
    /** True selects the Chinese table; the same state as ProviderNames.useSecondary. */
    public static final StateHolder chineseEnabled = ProviderNames.useSecondary;

    private LocalizedStrings() {
    }

    public static UiStrings current() {
        return ProviderNames.activeConfig();
    }
}

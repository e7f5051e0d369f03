package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The main screen's tabs, in MainContent.TABS order; open_tab and the repository's selectedFile
 * name one by name() (RepositoryWorker kind 0 resolves such a request to its entry).
 */
public enum MainTab {
    DOWNLOADS, HTTP, IPTV, BROWSER, RSS, AGENT, ROOM, COMMANDER, SETTINGS;

    public static final EnumEntries<MainTab> ENTRIES = EnumEntriesKt.enumEntries(values());
}

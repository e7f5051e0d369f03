package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * A file row's open button: runs onOpen (the pane's activation), then opens the file, in the app's
 * own viewer when it can show it (kind 0, a playable file) or else in another app (kind 1).
 */
public final class MenuAction implements Function0 {
    public final Function0 onOpen;
    public final FileEntry entry;
    public final CommanderRepository repository;
    public final TorrentRepository torrentRepository;
    public final Context context;
    public final byte kind;

    public MenuAction(Function0 onOpen, FileEntry entry, CommanderRepository repository, TorrentRepository torrentRepository, Context context, byte kind) {
        this.onOpen = onOpen;
        this.entry = entry;
        this.repository = repository;
        this.torrentRepository = torrentRepository;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onOpen.invoke();
        // openExternalItem tries the app's own viewer only for names it can play, so both kinds share it.
        StorageScreenKt.openExternalItem(entry, repository, torrentRepository, context);
        return kotlin.Unit.INSTANCE;
    }
}

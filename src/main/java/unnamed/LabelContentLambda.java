/*
 * Renders one of two composable text blocks, picked by kind when invoked with a composer. Kind 12
 * builds an entry's five details lines and stacks them in a column. Kind 13 draws the storage
 * chooser's single label. Both return Unit, and any other kind throws IllegalStateException, so a
 * new kind needs its own case.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Text content (kind): 12 the details dialog's lines for an entry (name, size, modified, type,
 * location; arg2 is the folder sizes state); 13 the storage chooser's label (root, chosen SAF folder) with a menu arrow.
 */
public final class LabelContentLambda implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final byte kind;

    public LabelContentLambda(Object arg1, Object arg2, byte kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ScopeState composer = (ScopeState) composerArg;
        switch (kind) {
            case 12: {
                FileEntry entry = (FileEntry) arg1;
                UiStrings strings = ProviderNames.get();
                // The lines are built before the column so its content lambda only loops over
                // them. The size comes from StorageScreenKt.formatFileSize with the current
                // folder-sizes map read from arg2. The modified time is the entry's millisecond
                // timestamp, formatted in the locale's short date and time style.
                String[] lines = {
                        strings.nameLabel() + ": " + entry.name,
                        strings.size() + ": " + StorageScreenKt.formatFileSize(entry, (Map) ((StateHolder) arg2).getValue()),
                        strings.modified() + ": " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(entry.modified)),
                        strings.type() + ": " + entry.mimeType,
                        entry.path};
                Layouts.Column(null, Arrangement.spacedBy(4f, null), Alignments.START, (Function3) (column, c, ch) -> {
                    for (String line : lines) {
                        StorageUi.text(line, (ScopeState) c);
                    }
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
                break;
            }
            case 13:
                StorageUi.text(StorageUi.rootLabel((StorageRoot) arg1, (SafFolder) arg2) + " \u25be", Modifiers.padding(EmptyModifier.INSTANCE, 10f, 6f),
                        ColorOps.UNSPECIFIED, null, composer);
                break;
            default:
                throw new IllegalStateException("LabelContentLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}

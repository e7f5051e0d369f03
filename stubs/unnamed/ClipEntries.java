// Stand-in for Compose ui.platform's AnnotatedString.toClipEntry (renamed holder): plain text on the clipboard.
package unnamed;

public final class ClipEntries {
    public static ClipEntry of(StyledText text) {
        return new ClipEntry(android.content.ClipData.newPlainText("plain text", text.text));
    }
}

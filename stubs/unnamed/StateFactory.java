// Stand-in for kotlinx.coroutines' StateFlowKt.MutableStateFlow(value) (renamed); makes the real-flow MutableState. Its f and g are the app's browser composables, which hand on to BrowserTabs.
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState create(Object initial) {
        return new MutableState(initial);
    }

    public static MutableState createState(Object initial) {
        return new MutableState(initial);
    }

    public static MutableState mutableStateOf(Object initial) {
        return new MutableState(initial);
    }

    /** kotlin.io InputStream.copyTo(out) (renamed, gathered here): copies every byte, returns the count. */
    public static long copy(java.io.InputStream in, java.io.OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** mutableStateOf under its short name. */
    public static MutableState p(Object initial) {
        return new MutableState(initial);
    }

    public static MutableState mutableState(Object initial) {
        return new MutableState(initial);
    }

    /** Compose's findFollowingBreak: the next character (grapheme) boundary after offset. */
    public static int findNextOffset(int offset, String text) {
        java.text.BreakIterator it = java.text.BreakIterator.getCharacterInstance();
        it.setText(text);
        int next = it.following(offset);
        return next == java.text.BreakIterator.DONE ? text.length() : next;
    }

    /** Compose's findPrecedingBreak: the character (grapheme) boundary before offset. */
    public static int findPrevOffset(int offset, String text) {
        java.text.BreakIterator it = java.text.BreakIterator.getCharacterInstance();
        it.setText(text);
        int prev = it.preceding(offset);
        return prev == java.text.BreakIterator.DONE ? 0 : prev;
    }

    /** The app's browser tab under the name LambdaDispatcher kind 7 restarts it by: BrowserTabs.screen. */
    public static void g(BrowserController controller, ScopeState composer, int changed) {
        BrowserTabs.screen(controller, composer, changed);
    }

    /** The app's browser page panel under the name LambdaContent kind 6 restarts it by: BrowserTabs.pagePanel. */
    public static void f(BrowserController controller, kotlin.jvm.functions.Function0 onDismiss, ScopeState composer, int changed) {
        BrowserTabs.pagePanel(controller, onDismiss, composer, changed);
    }

    /** Updater.set under this holder's short name (IntHelper.set). */
    public static void f0(kotlin.jvm.functions.Function2 setter, ScopeState composer, Object value) {
        IntHelper.set(setter, composer, value);
    }

    /** Updater.init under this holder's short name (IntHelper.applyHash). */
    public static void b0(ScopeState composer, kotlin.jvm.functions.Function2 setter) {
        IntHelper.applyHash(composer, setter);
    }

    /** Compose's updateChangedFlags under SourceSelectionScreen's name (IntHelper.i0). */
    public static int i0(int flags) {
        return IntHelper.updateChangedFlags(flags);
    }
}

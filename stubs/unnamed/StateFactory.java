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

    /** media3's MpegAudioUtil.getFrameSize: the byte size of the MPEG audio frame whose header is the int, or -1 when it isn't one. */
    public static int frameSize(int header) {
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return -1;
        }
        int version = (header >>> 19) & 3;
        int layer = (header >>> 17) & 3;
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return -1;
        }
        int[] rates = {44100, 48000, 32000};
        int sampleRate = rates[rateIndex] / (version == 3 ? 1 : version == 2 ? 2 : 4);
        int padding = (header >>> 9) & 1;
        int[][] v1 = {{32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448}, {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
                {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}};
        int[][] v2 = {{32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256}, {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
        if (layer == 3) {
            int kbps = (version == 3 ? v1[0] : v2[0])[bitrateIndex - 1];
            return (12 * kbps * 1000 / sampleRate + padding) * 4;
        }
        int kbps = version == 3 ? (layer == 2 ? v1[1] : v1[2])[bitrateIndex - 1] : v2[1][bitrateIndex - 1];
        int samplesPerFrame = version == 3 || layer == 2 ? 1152 : 576;
        return samplesPerFrame / 8 * kbps * 1000 / sampleRate + padding;
    }
    /** LayoutCoordinates.visibleBounds: the node's bounds in its own coordinates (no ancestor clips here). */
    public static Bounds boundsOf(MeasuredNode node) {
        return new Bounds(0f, 0f, node.bounds.width(), node.bounds.height());
    }

    /** The composable ComposableCall restarts; no file of the app has it, so what it draws is unknown: it refuses. */
    public static void render(kotlin.jvm.functions.Function0 content, UiModifier modifier, float elevation, StyleSpec style, DirectionSpec direction, long min, long max, LayoutInfo info, LayoutStrategy strategy, ScopeState composer, int changed, int changed1) {
        throw new IllegalStateException("StateFactory.render is not in this build");
    }
}

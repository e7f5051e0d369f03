/*
 * Measures a text layout inside a nested mutable snapshot, so any state read or written during
 * measurement stays isolated until the work succeeds. run copies its fields to locals and opens a
 * trace section. It then takes a nested snapshot from the current one, makes it current, resolves
 * the style for the layout direction, and builds and runs a BackgroundMeasurer. Finally it
 * restores the previous snapshot, applies the nested one and disposes it.
 */
package unnamed;

import android.os.Trace;

public final class BackgroundMeasureTask implements Runnable {
    public final String text;
    public final TextStyle textState;
    public final LayoutDirection layoutDirection;
    public final Density density;
    public final FontLoader fontLoader;

    public BackgroundMeasureTask(TextStyle textState, LayoutDirection layoutDirection, String text, Density density, FontLoader fontLoader) {
        this.textState = textState;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.density = density;
        this.fontLoader = fontLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextStyle textState = this.textState;
        LayoutDirection layoutDirection = this.layoutDirection;
        String text = this.text;
        Density density = this.density;
        FontLoader fontLoader = this.fontLoader;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            Snapshot currentSnapshot = Snapshots.current();
            MutableSnapshot mutableSnapshot = currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null;
            MutableSnapshot nestedSnapshot;
            // The current snapshot must be mutable and must hand out a nested snapshot; a
            // read-only snapshot or a null result throws before any measuring starts.
            if (mutableSnapshot == null || (nestedSnapshot = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                Snapshot previousSnapshot = nestedSnapshot.makeCurrent();
                try {
                    TextStyle resolvedState = TextStateMerger.resolve(textState, layoutDirection);
                    EmptyItems emptyList = EmptyItems.INSTANCE;
                    BackgroundMeasurer backgroundMeasurer = new BackgroundMeasurer(text, resolvedState, emptyList, emptyList, fontLoader, density);
                    backgroundMeasurer.state.update();
                    backgroundMeasurer.measure();
                } finally {
                    // Restores the previous snapshot even when measuring throws, so the thread is
                    // not left on the nested snapshot.
                    Snapshot.q(previousSnapshot);
                }
            } catch (Throwable th) {
                // Drop the nested snapshot when measuring fails
                nestedSnapshot.dispose();
                throw th;
            }
            try {
                // Applying runs only after measuring completed; dispose in the finally runs
                // whether or not check() throws.
                nestedSnapshot.apply().check();
            } finally {
                nestedSnapshot.dispose();
            }
        } finally {
            // Closes the trace section on every path, including the exception thrown for a
            // read-only snapshot.
            Trace.endSection();
        }
    }
}

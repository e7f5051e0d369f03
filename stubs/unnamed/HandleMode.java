// Stand-in for Compose foundation's text selection handle state (renamed): no handle, the selection handles, or the cursor handle.
package unnamed;

public enum HandleMode {
    None,
    Selection,
    Cursor
}

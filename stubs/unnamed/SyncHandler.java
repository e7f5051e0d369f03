// Stand-in for Compose ui.text.input's OffsetMapping (renamed): maps an offset of the field's text to the shown (transformed) text.
package unnamed;

public interface SyncHandler {
    int originalToTransformed(int offset);
}

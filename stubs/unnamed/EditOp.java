// Stand-in for Compose's EditCommand (renamed): one edit applied to an EditBuffer.
package unnamed;

public interface EditOp {
    void applyTo(EditBuffer buffer);
}

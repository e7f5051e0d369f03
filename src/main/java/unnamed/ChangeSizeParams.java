/*
 * Holds an alignment, a size callback and an animation spec as an immutable value with
 * field-by-field equality, a matching hash and a readable form. The clip flag is not stored but is
 * fixed at true in both the hash and the text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeSizeParams {
    public final Alignment alignment;
    public final Callback size;
    public final FloatRangeSpec animationSpec;


    public ChangeSizeParams(Alignment alignment, Callback size, FloatRangeSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ChangeSizeParams) {
            ChangeSizeParams that = (ChangeSizeParams) o;
            // alignment and size are compared with their own equals, so they must be non-null.
            // animationSpec goes through areEqual, which also accepts two nulls.
            return this.alignment.equals(that.alignment)
                    && this.size.equals(that.size)
                    && Intrinsics.areEqual(this.animationSpec, that.animationSpec);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.alignment.hashCode();
        h = h * 31 + this.size.hashCode();
        h = h * 31 + this.animationSpec.hashCode();
        // Folds in the constant clip value: 1231 is Boolean.hashCode(true), so the hash matches
        // one computed over all four shown fields with clip=true.
        h = h * 31 + 1231;
        return h;
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment
                + ", size=" + this.size
                + ", animationSpec=" + this.animationSpec
                + ", clip=true)";
    }
}

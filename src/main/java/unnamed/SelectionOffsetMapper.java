/*
 * One-argument function whose result depends on variant; both forms take an EnterExitState and
 * read the TransitionModifier. Variant 0 returns a TimeValue size: enterChildSize for the middle
 * state, or enterChildSize passed through the enter or exit spec's changeSize function for the
 * first or third state. Any other variant returns a PackedPoint offset that is non-zero only for
 * the third state when the modifier's stored and resolved alignments both exist and differ.
 */
package unnamed;

public final class SelectionOffsetMapper extends LambdaBase implements Callback {
    public final byte variant;
    public final TransitionModifier modifier;
    public final long enterChildSize;

    public SelectionOffsetMapper(TransitionModifier transitionModifier, long j, byte b) {
        super(1);
        this.variant = b;
        this.modifier = transitionModifier;
        this.enterChildSize = j;
    }

    @Override
    public final Object invoke(Object obj) {
        TransitionModifier transitionModifier = this.modifier;
        switch (this.variant) {
            case 0: {
                int iOrdinal = ((EnterExitState) obj).ordinal();
                long j = this.enterChildSize;
                // Ordinal 0 uses the enter spec, 1 keeps the size, 2 uses the exit spec, and any
                // other ordinal goes to noWhenBranch.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 2) {
                            Failures.noWhenBranch();
                            return null;
                        }
                        ChangeSizeParams changeSizeParams = transitionModifier.exitSpec.data.changeSize;
                        if (changeSizeParams != null) {
                            // Without a changeSize in the spec the size stays enterChildSize.
                            j = ((TimeValue) changeSizeParams.size.invoke(new TimeValue(j))).value;
                        }
                    }
                } else {
                    ChangeSizeParams changeSizeParams2 = transitionModifier.enterSpec.data.changeSize;
                    if (changeSizeParams2 != null) {
                        j = ((TimeValue) changeSizeParams2.size.invoke(new TimeValue(j))).value;
                    }
                }
                return new TimeValue(j);
            }
            default: {
                EnterExitState transitionPhase = (EnterExitState) obj;
                long jB = 0;
                // Both alignments must be non-null and differ; otherwise the offset stays 0.
                if (transitionModifier.resolvedAlign != null && transitionModifier.resolveAlignment() != null && !Intrinsics.areEqual(transitionModifier.resolvedAlign, transitionModifier.resolveAlignment())) {
                    int iOrdinal2 = transitionPhase.ordinal();
                    // Ordinals 0 and 1 keep offset 0; only ordinal 2 computes one.
                    if (iOrdinal2 != 0 && iOrdinal2 != 1) {
                        if (iOrdinal2 != 2) {
                            Failures.noWhenBranch();
                            return null;
                        }
                        ChangeSizeParams changeSizeParams3 = transitionModifier.exitSpec.data.changeSize;
                        if (changeSizeParams3 != null) {
                            long j2 = this.enterChildSize;
                            long j3 = ((TimeValue) changeSizeParams3.size.invoke(new TimeValue(j2))).value;
                            BoxAlignment alignmentSpecResolveAlignment = transitionModifier.resolveAlignment();
                            alignmentSpecResolveAlignment.getClass();
                            // The child at enterChildSize is placed in the changed size under each
                            // alignment, always left-to-right, and the offset is the resolved
                            // position minus the stored one; positions 10 and 0 give 10.
                            long jA = ((Alignment) alignmentSpecResolveAlignment).align(j2, j3, LayoutDirection.Ltr);
                            BoxAlignment alignmentSpec = transitionModifier.resolvedAlign;
                            alignmentSpec.getClass();
                            jB = OffsetMath.subtract(jA, alignmentSpec.align(j2, j3, LayoutDirection.Ltr));
                        }
                    }
                }
                return new PackedPoint(jB);
            }
        }
    }
}

// Stand-in for the Compose layout/material3 names that LambdaContent reads under R8 names (xs3 padding, sx2/x20 Row/Column policies, mh spacedBy, un1 weight, d83 size, e61 Spacer, jn Color; xs3.t is LambdaDispatcher's function-arity check); each hands on to the stand-in's full-named API.
package unnamed;

/** foundation.layout PaddingKt: padding(start, top, end, bottom) with a default mask, padding(all), padding(horizontal, vertical). */
final class xs3 {
    static UiModifier e0(UiModifier m, float start, float top, float end, float bottom, int mask) {
        return Modifiers.padding(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    static UiModifier a0(UiModifier m, float all) {
        return Modifiers.padding(m, all);
    }

    static UiModifier b0(UiModifier m, float horizontal, float vertical) {
        return Modifiers.padding(m, horizontal, vertical);
    }

    /** Clears slot index of the writer (the remember-event dispatch of LambdaContent 22). */
    static void q0(m83 writer, int index, Object value) {
        writer.q0(index, value);
    }

    /** kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity) (LambdaDispatcher kind 24): function must be a function of that arity. */
    static Object t(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    static UiModifier c0(UiModifier m, float horizontal, float vertical, int mask) {
        return Modifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }
}

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
final class sx2 {
    static RowColumnMeasurePolicy a(Arrangement arrangement, Alignment alignment, ScopeState composer, int changed) {
        return RowColumnMeasurePolicy.row(arrangement, alignment, composer, changed);
    }
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment); takes an Arrangement or an mh (spacedBy). */
final class x20 {
    static RowColumnMeasurePolicy a(Object arrangement, Alignment alignment, ScopeState composer, int changed) {
        Arrangement a = arrangement instanceof mh ? Arrangement.spacedBy(((mh) arrangement).a, null) : (Arrangement) arrangement;
        return RowColumnMeasurePolicy.column(a, alignment, composer, changed);
    }
}

/** Arrangement.SpacedAligned(space, rtlMirror, alignment lambda): spacedBy(space). */
final class mh {
    final float a;
    final Object b;

    mh(float a, Object b) {
        this.a = a;
        this.b = b;
    }
}

/** LayoutWeightElement(weight, fill): RowScope.weight. */
final class un1 implements UiModifier {
    final UiModifier element;

    un1(float weight, boolean fill) {
        element = Modifiers.weight(EmptyModifier.INSTANCE, weight, fill);
    }

    @Override
    public UiModifier then(UiModifier other) {
        return element.then(other);
    }

    @Override
    public void collect(java.util.List<UiModifier> out) {
        element.collect(out);
    }
}

/** SizeKt: d fillMaxWidth(fraction), f height(dp). */
final class d83 {
    static UiModifier d(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    static UiModifier f(UiModifier m, float height) {
        return Modifiers.height(m, height);
    }
}

/** SpacerKt.Spacer. */
final class e61 {
    static void d(ScopeState composer, UiModifier m) {
        Layouts.Spacer(m, composer, 0);
    }
}

/** ColorKt.Color(long argb). */
final class jn {
    static long c(long argb) {
        return ColorOps.fromArgb((int) argb);
    }

    /** Color(argb: Int). */
    static long b(int argb) {
        return ColorOps.fromArgb(argb);
    }
}

/** Color.Companion.Unspecified under the name LambdaContent reads for a table's body rows. */
final class h20 {
    static final long g = ColorOps.UNSPECIFIED;
    /** Color.Black. */
    static final long b = ColorOps.BLACK;
}

/** TextStyle.copy(color, fontSize, fontWeight, ...) with its default mask: bits 0-2 set keep the style's own color, size, weight. */
final class mm3 {
    static TextStyle a(TextStyle s, long color, long fontSize, FontWeight weight, Object fontStyle, long letterSpacing, long lineHeight, Object other, int mask) {
        return new TextStyle((mask & 1) != 0 ? s.color : color, (mask & 2) != 0 ? s.fontSize : fontSize,
                (mask & 4) != 0 || weight == null ? s.fontWeight : weight.weight, s.lineHeight, s.letterSpacing);
    }
}

/** Kotlin's string-template builders: r starts a StringBuilder with five parts, x appends four. */
final class q02 {
    static StringBuilder r(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}

final class ga0 {
    static void x(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}

/** material3 LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator): a 4dp track filled to the progress (0 colors: the defaults). */
final class bq2 {
    static void b(kotlin.jvm.functions.Function0 progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStop,
            ScopeState composer, int changed) {
        float fraction = Math.max(0f, Math.min(1f, ((Number) progress.invoke()).floatValue()));
        long fill = color == 0L ? Material.PRIMARY : color;
        UiModifier track = Modifiers.background(Modifiers.height(modifier == null ? EmptyModifier.INSTANCE : modifier, 4f),
                trackColor == 0L ? Material.OUTLINE_VARIANT : trackColor, null);
        Layouts.Box(track, Alignments.TOP_START, false, (kotlin.jvm.functions.Function3) (scope, c, ch) -> {
            if (fraction > 0f) {
                Layouts.Spacer(Modifiers.background(Modifiers.fillMaxHeight(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, fraction), 1f), fill, null),
                        (ScopeState) c, 0);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }
}

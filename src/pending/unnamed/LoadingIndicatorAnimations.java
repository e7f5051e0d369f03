/*
 * Draws three animated progress indicators and provides two canvas helpers. Each indicator opens a
 * group with composer.d0 and a fixed key, folds its inputs into a dirty bit mask, and passes that
 * mask to composer.S. It then either keeps the passed arguments or replaces them with defaults,
 * and reuses or rebuilds a draw lambda from composer.P() before handing it to sk.c with a
 * modifier. The circular and dots indicators also build infinite-transition animations first. Each
 * indicator ends by storing a lambda that holds all its arguments in the os2 returned by
 * composer.t(). The helpers read a draw scope and pack float pairs into longs for ro0 calls.
 */
package unnamed;

/**
 * Indeterminate loading indicator composables and their drawing helpers.
 */
public abstract class LoadingIndicatorAnimations {

    // Easings shared by the keyframe animations below
    public static final gc0 fastSpec;
    public static final gc0 linearSpec;

    // =========================================================================
    // drawCircularIndicator
    // =========================================================================
    public static void drawCircularIndicator(
            m32 modifier,
            long color,
            float trackAlpha,
            long trackColor,
            int isProminent,
            float strokeWidth,
            final q41 composer,
            int flags,
            int flagsHigh) {
        composer.d0(333154241);
        int modDirty;
        if ((flags & 6) == 0) {
            // When bits 1 and 2 of flags are clear, composer.f(modifier) chooses 4 or 2 for them;
            // otherwise flags already carry those bits.
            modDirty = (composer.f(modifier) ? 4 : 2) | flags;
        } else {
            modDirty = flags;
        }
        // Bit 0x10 is always set. With bit 4 of flagsHigh set, 0x180 is added as well; otherwise,
        // if flags leave 0x180 clear, composer.c(trackAlpha) adds 256 or 128.
        int dirty = modDirty | 0x10;
        int widthDefault = flagsHigh & 4;
        if (widthDefault != 0) {
            dirty = modDirty | 0x190;
        } else if ((flags & 0x180) == 0) {
            dirty |= composer.c(trackAlpha) ? 256 : 128;
        }

        final int internalModDirty = dirty | 0x36400;
        // composer.S gets bit 0 and whether the bits masked by 0x12493 differ from 0x12492
        // (74898). Example: flags 0, flagsHigh 0 and f and c both true give 0x114, then 0x36514,
        // which masks to 0x12410, so the second argument is true.
        if (composer.S(internalModDirty & 1, (0x12493 & internalModDirty) != 74898)) {
            composer.X();
            int resolvedDirty;
            // Arguments are kept only when bit 0 of flags is set and composer.B() is false.
            // Otherwise color, trackColor, isProminent and strokeWidth are always replaced, while
            // trackAlpha is replaced only when flagsHigh has bit 4. Both paths clear 0x1c70.
            if ((flags & 1) != 0 && !composer.B()) {
                composer.V();
                resolvedDirty = internalModDirty & ~0x1c70;
            } else {
                // defaults
                color = p20.d(fd2.V, composer);
                if (widthDefault != 0) {
                    trackAlpha = 4.0F;
                }
                trackColor = h20.f;
                resolvedDirty = internalModDirty & ~0x1c70;
                isProminent = 1;
                strokeWidth = 4.0F;
            }
            composer.q();

            tj0 localDensity = (tj0) composer.j(d80.h);
            // The width given to be3 comes from trackAlpha through localDensity.c0; strokeWidth
            // reaches only the draw lambda.
            float strokeWidthPx = localDensity.c0(trackAlpha);
            be3 stroke = new be3(strokeWidthPx, 0.0F, isProminent, 0, 26);

            // Infinite animations for rotations
            hh1 infiniteTransition = x51.M(1, composer);

            // Base rotation (degrees)
            fh1 sweepPhase = x51.i(infiniteTransition, 0.0f, 1080.0f, n7.y(n7.J(6000, oq0.b, 2), 6), composer, 4536, 8);

            // Rotation animation (degrees)
            hd2 rotationEasing = new hd2((byte) 6);
            // sweepPhase above spans 0 to 1080, which is three times rotation's 0 to 360 range.
            // Rotation's keyframes are not set here: hd2 with byte 6 fills rotationBuilder.
            bm1 rotationBuilder = new bm1();
            rotationEasing.a(rotationBuilder);
            cm1 rotationSpec = new cm1(rotationBuilder);
            n7 rotationAnim = n7.y(rotationSpec, 6);
            fh1 rotation = x51.i(infiniteTransition, 0.0f, 360.0f, rotationAnim, composer, 4536, 8);

            // Growing sweep animation
            bm1 sweepGrowBuilder = new bm1();
            // Sets 0.87 at 3000 and 0.1 at 6000, with 6000 also stored as the builder's a, and
            // attaches linearSpec to the 3000 keyframe. Both values lie within the 0.1 to 0.87
            // bounds passed to x51.i.
            sweepGrowBuilder.a = 6000;
            sweepGrowBuilder.a(0.87f, 3000).b = linearSpec;
            sweepGrowBuilder.a(0.1f, 6000);
            cm1 sweepGrowSpec = new cm1(sweepGrowBuilder);
            n7 sweepGrowAnim = n7.y(sweepGrowSpec, 6);
            fh1 sweepGrow = x51.i(infiniteTransition, 0.1f, 0.87f, sweepGrowAnim, composer, 4536, 8);

            final float fancySize = 40.0F;
            m32 fancyModifier = modifier;
            // The chain is modifier, then f43.a with hd2 byte 7, then d83.i with 40;
            // drawFadingDots uses the same f43.a step.
            fancyModifier = f43.a(fancyModifier, true, new hd2((byte) 7));
            fancyModifier = d83.i(fancyModifier, fancySize);

            // ORs composer.f, e and h checks on the three animations, both colors and stroke with
            // a test that bits 0x380 of resolvedDirty equal 256, which is what
            // composer.c(trackAlpha) returning true leaves. With flagsHigh bit 4 those bits are
            // 0x180 instead.
            boolean recomputeDraw = composer.f(sweepGrow) | (resolvedDirty & 0x380) == 256
                    | composer.f(sweepPhase) | composer.f(rotation) | composer.e(trackColor)
                    | composer.h(stroke) | composer.e(color);

            Object nextValue = composer.P();
            // A new xp2 is also built when composer.P() returns i70.a; it is passed to composer.m0
            // and used directly.
            if (recomputeDraw || nextValue == i70.a) {
                Object drawLambda = new xp2(sweepGrow, isProminent, strokeWidth, trackAlpha, sweepPhase, rotation, trackColor, stroke, color);
                composer.m0(drawLambda);
                nextValue = drawLambda;
            }
            sk.c(fancyModifier, (h31) nextValue, composer, 0);
        } else {
            composer.V();
        }

        os2 endRestartGroup = composer.t();
        if (endRestartGroup == null) {
            return;
        }
        // yp2 receives the locals after defaulting, so substituted values such as color and
        // strokeWidth 4.0 are what it holds; when composer.t() returns null, nothing is stored.
        endRestartGroup.d = new yp2(modifier, color, trackAlpha, trackColor, isProminent, strokeWidth, flags, flagsHigh);
    }

    // =========================================================================
    // drawArcIndicator
    // =========================================================================
    public static void drawArcIndicator(
            f31 arcLengthFraction,
            m32 modifier,
            long arcColor,
            long gapColor,
            int strokeCap,
            float strokeWidth,
            h31 drawArc,
            q41 composer,
            int flags) {
        composer.d0(-339970038);
        // Only arcLengthFraction is checked: composer.h adds 4 or 2, and 0xb6480 is always ORed
        // in. The second argument to composer.S is true unless dirty masked by 0x92493 equals
        // 0x92492 (599186).
        int dirty = flags | (composer.h(arcLengthFraction) ? 4 : 2) | 0xb6480;
        if (composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.X();
            final u8 emptyValue = i70.a;
            int defaultDirty;
            // The default path takes arcColor and gapColor from p20.d with fd2.V and fd2.W, and
            // sets strokeWidth to 4.0 and strokeCap to 1. drawArc becomes a z7 lambda that is
            // rebuilt when composer.e(arcColor) is true.
            if ((flags & 1) != 0 && !composer.B()) {
                composer.V();
                defaultDirty = dirty & ~0x381f80;
            } else {
                // resolve default arc color
                arcColor = p20.d(fd2.V, composer);

                // resolve default gap color
                gapColor = p20.d(fd2.W, composer);

                // resolve default drawArc lambda
                boolean rememberDraw = composer.e(arcColor);
                Object nextDraw = composer.P();
                if (rememberDraw || nextDraw == emptyValue) {
                    Object drawArcLambda = new z7(arcColor, (byte) 5);
                    composer.m0(drawArcLambda);
                    nextDraw = drawArcLambda;
                }
                drawArc = (h31) nextDraw;
                defaultDirty = dirty & ~0x381f80;
                strokeWidth = 4.0F;
                strokeCap = 1;
            }
            composer.q();

            // remember the arc length provider
            boolean rememberArcDraw = (defaultDirty & 0xe) == 4;
            Object nextArcDraw = composer.P();
            if (rememberArcDraw || nextArcDraw == emptyValue) {
                Object arcFnLambda = new lm0(arcLengthFraction, (byte) 2);
                composer.m0(arcFnLambda);
                nextArcDraw = arcFnLambda;
            }
            f31 arcFn = (f31) nextArcDraw;

            // Same shape as drawFadingDots: modifier.d(s2.a), then f43.a, here with the up2
            // lambda, then d83.j with 240 and 4.
            m32 drawModifier = modifier.d(s2.a);
            // remember the modifier lambda
            boolean rememberSemantics = composer.f(arcFn);
            Object nextSemantics = composer.P();
            if (rememberSemantics || nextSemantics == emptyValue) {
                Object semanticsLambda = new up2(arcFn, (byte) 0);
                composer.m0(semanticsLambda);
                nextSemantics = semanticsLambda;
            }
            m32 semanticsModifier = d83.j(f43.a(drawModifier, true, (h31) nextSemantics), 240.0F, 4.0F);

            // remember Canvas draw lambda
            boolean rememberCanvas = composer.f(arcFn)
                    | composer.e(gapColor) | composer.e(arcColor) | composer.f(drawArc);
            Object nextCanvas = composer.P();
            if (rememberCanvas || nextCanvas == emptyValue) {
                Object canvasLambda = new vp2(strokeCap, strokeWidth, arcFn, gapColor, arcColor, drawArc);
                composer.m0(canvasLambda);
                nextCanvas = canvasLambda;
            }
            sk.c(semanticsModifier, (h31) nextCanvas, composer, 0);
        } else {
            composer.V();
        }
        os2 endRestartGroup = composer.t();
        if (endRestartGroup == null) {
            return;
        }
        // As in drawCircularIndicator, wp2 receives the locals after any defaulting.
        endRestartGroup.d = new wp2(arcLengthFraction, modifier, arcColor, gapColor, strokeCap, strokeWidth, drawArc, flags);
    }

    // =========================================================================
    // drawFadingDots — four staggered keyframe animations driving one canvas
    // =========================================================================
    public static void drawFadingDots(
            m32 modifier,
            long dotColor,
            long backgroundColor,
            int style,
            float thickness,
            final q41 composer,
            int flags) {
        composer.d0(567589233);
        // The constant 0x6c90 supplies every argument bit except bit 0. With flags 0, dirty masked
        // by 0x2493 is 0x2490, not 0x2492 (9362), so composer.S's second argument is true.
        int dirty = flags | 0x6c90;
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.X();
            // defaults
            if ((1 & flags) != 0 && !composer.B()) {
                composer.V();
            } else {
                dotColor = p20.d(fd2.V, composer);
                backgroundColor = p20.d(fd2.W, composer);
                style = 1;
                thickness = 4.0F;
            }
            composer.q();

            // Infinite animation driving all progress values
            hh1 infiniteTransition = x51.M(1, composer);
            // Animation specs with staggered delays, each 1750 ms long

            // Dot0: 0.0 at 0 ms, 1.0 at 1000 ms
            bm1 dot0Builder = new bm1();
            // The dots start 0, 250, 650 and 900 ms in and take 1000, 1000, 850 and 850 ms to
            // reach 1.0; dot3 arrives exactly at the 1750 ms end.
            dot0Builder.a = 1750;
            dot0Builder.a(0.0f, 0).b = fastSpec;
            dot0Builder.a(1.0f, 1000);
            fh1 dot0 = x51.i(infiniteTransition, 0.0f, 1.0f,
                    n7.y(new cm1(dot0Builder), 6), composer,
                    4536, 8);

            // Dot1: 0.0 at 250 ms, 1.0 at 1250 ms
            bm1 dot1Builder = new bm1();
            dot1Builder.a = 1750;
            dot1Builder.a(0.0f, 250).b = fastSpec;
            dot1Builder.a(1.0f, 1250);
            fh1 dot1 = x51.i(infiniteTransition, 0.0f, 1.0f,
                    n7.y(new cm1(dot1Builder), 6), composer,
                    4536, 8);

            // Dot2: 0.0 at 650 ms, 1.0 at 1500 ms
            bm1 dot2Builder = new bm1();
            dot2Builder.a = 1750;
            dot2Builder.a(0.0f, 650).b = fastSpec;
            dot2Builder.a(1.0f, 1500);
            fh1 dot2 = x51.i(infiniteTransition, 0.0f, 1.0f,
                    n7.y(new cm1(dot2Builder), 6), composer,
                    4536, 8);

            // Dot3: 0.0 at 900 ms, 1.0 at 1750 ms
            bm1 dot3Builder = new bm1();
            dot3Builder.a = 1750;
            dot3Builder.a(0.0f, 900).b = fastSpec;
            dot3Builder.a(1.0f, 1750);
            fh1 dot3 = x51.i(infiniteTransition, 0.0f, 1.0f,
                    n7.y(new cm1(dot3Builder), 6), composer,
                    4536, 8);

            // Same chain as drawArcIndicator, except that f43.a gets hd2 byte 7, the step
            // drawCircularIndicator also uses.
            m32 sizedModifier = f43.a(modifier.d(s2.a),
                    true, new hd2((byte) 7));
            sizedModifier = d83.j(sizedModifier, 240.0F, 4.0F);

            // The zp2 lambda is rebuilt when composer.f on any dot or composer.e on either color
            // is true, or when composer.P() returns i70.a.
            boolean rememberDraw = composer.f(dot0) | composer.e(backgroundColor)
                    | composer.f(dot1) | composer.e(dotColor)
                    | composer.f(dot2) | composer.f(dot3);
            Object nextDraw = composer.P();
            if (rememberDraw || nextDraw == i70.a) {
                Object drawLambda = new zp2(style, thickness,
                        dot0, backgroundColor,
                        dot1, dotColor,
                        dot2, dot3);
                composer.m0(drawLambda);
                nextDraw = drawLambda;
            }
            sk.c(sizedModifier, (h31) nextDraw, composer, 0);
        } else {
            composer.V();
        }
        os2 endRestartGroup = composer.t();
        if (endRestartGroup == null) {
            return;
        }
        // aq2 captures the locals after defaulting, as the other indicators do.
        endRestartGroup.d = new aq2(modifier, dotColor, backgroundColor, style, thickness, flags);
    }

    // =========================================================================
    // drawDashedArc — draws an arc inset by half the stroke width
    // =========================================================================
    public static void drawDashedArc(
            ro0 drawScope,
            float startAngle,
            float sweepAngle,
            long color,
            be3 stroke) {
        float strokeHalf = stroke.a / 2.0F;
        // Reads the float in the upper 32 bits of drawScope.e() and subtracts one full stroke
        // width from it, half at each side.
        float arcW = Float.intBitsToFloat((int)(drawScope.e() >> 32)) - 2.0F * strokeHalf;
        // topLeft packs strokeHalf into both halves and size packs arcW into both, so the box is
        // square and the lower half of drawScope.e() is never read. Example: 48 and stroke 4 give
        // topLeft (2, 2) and a size of 44 by 44.
        long topLeft = (long)Float.floatToRawIntBits(strokeHalf) << 32
                | (Float.floatToRawIntBits(strokeHalf) & 0xFFFFFFFFL);
        long size = (long)Float.floatToRawIntBits(arcW) << 32
                | (Float.floatToRawIntBits(arcW) & 0xFFFFFFFFL);
        drawScope.C0(color, startAngle, sweepAngle, topLeft, size, stroke);
    }

    // =========================================================================
    // drawSegmentedLine — draws a horizontal line from startX to endX
    // =========================================================================
    public static void drawSegmentedLine(
            ro0 drawScope,
            float startX,
            float endX,
            long color,
            float strokeWidth,
            int strokeCap) {
        float width = Float.intBitsToFloat((int)(drawScope.e() >> 32));
        // The lower 32 bits give the height, and the line runs at half of it.
        float height = Float.intBitsToFloat((int)(drawScope.e() & 0xFFFFFFFFL));
        float startY = height / 2.0F;
        float endY = height / 2.0F;

        float actualStartX, actualEndX;
        // In right-to-left layouts, flip coordinates: startX/endX are 0-1 range
        boolean ltr = drawScope.getLayoutDirection() == nm1.Ltr;
        // Right-to-left example: startX 0.2 and endX 0.5 become 0.5 and 0.8, mirroring the segment
        // across the center.
        actualStartX = ltr ? startX : (1.0F - endX);
        actualEndX = ltr ? endX : (1.0F - startX);

        float pixelStart = actualStartX * width;
        float pixelEnd = actualEndX * width;

        // With a stroke cap, keep the caps inside the bounds
        if (strokeCap != 0 && !(height > width)) {
            float halfStroke = strokeWidth / 2.0F;
            float maxX = width - halfStroke;
            pixelStart = Math.min(maxX, Math.max(halfStroke, pixelStart));
            pixelEnd = Math.min(maxX, Math.max(halfStroke, pixelEnd));

            // Only draw if the segment has length
            if (Math.abs(endX - startX) > 0.0F) {
                ro0.m0(drawScope,
                        color,
                        (long)Float.floatToRawIntBits(pixelStart) << 32
                                | (Float.floatToRawIntBits(startY) & 0xFFFFFFFFL),
                        (long)Float.floatToRawIntBits(pixelEnd) << 32
                                | (Float.floatToRawIntBits(endY) & 0xFFFFFFFFL),
                        strokeWidth,
                        strokeCap,
                        480);
            }
            return;
        }

        // Handles strokeCap 0, or a height above the width; it always passes cap 0 and 496, and
        // draws even when startX equals endX.
        ro0.m0(drawScope,
                color,
                (long)Float.floatToRawIntBits(pixelStart) << 32
                        | (Float.floatToRawIntBits(startY) & 0xFFFFFFFFL),
                (long)Float.floatToRawIntBits(pixelEnd) << 32
                        | (Float.floatToRawIntBits(endY) & 0xFFFFFFFFL),
                strokeWidth,
                0,
                496);
    }

    static {
        // Both easings are read from d42 once, at class load, before any indicator uses them.
        fastSpec = d42.a;
        linearSpec = d42.c;
    }
}

package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;

import java.io.FileNotFoundException;

/** static helpers for RenderNode properties, text cursors and typed asset files */
public abstract class RenderNodeUtils {

    public static void setPivotX(RenderNode nodeRef, float value) {
        nodeRef.setPivotX(value);
    }

    public static void resetRotationX(RenderNode nodeRef) {
        nodeRef.setRotationX(0f);
    }

    public static void setPivotY(RenderNode nodeRef, float value) {
        nodeRef.setPivotY(value);
    }

    public static void resetPivot(RenderNode nodeRef) {
        // clears any explicit pivot, so the node goes back to its default pivot at the centre.
        nodeRef.resetPivot();
    }

    public static int previousCursorBoundary(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // searches a left-to-right context from 0 to contextEnd; option 2 is Paint.CURSOR_BEFORE,
        // the valid cursor position before offset.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static void resetTranslationY(RenderNode nodeRef) {
        nodeRef.setTranslationY(0f);
    }

    public static void setScaleY(RenderNode nodeRef, float value) {
        nodeRef.setScaleY(value);
    }

    public static void setOutline(RenderNode nodeRef, Outline outline) {
        nodeRef.setOutline(outline);
    }

    public static void enableCompositingLayer(RenderNode nodeRef, Paint paint) {
        // draws the node into an offscreen layer, and the paint's alpha, blend mode and color
        // filter apply when that layer is composited.
        nodeRef.setUseCompositingLayer(true, paint);
    }

    public static void setClipToBounds(RenderNode nodeRef, boolean value) {
        nodeRef.setClipToBounds(value);
    }

    public static int nextCursorBoundary(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // option 0 is Paint.CURSOR_AFTER, the valid cursor position after offset.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    public static void setAlpha(RenderNode nodeRef, float value) {
        nodeRef.setAlpha(value);
    }

    public static void disableCompositingLayer(RenderNode nodeRef, Paint paint) {
        nodeRef.setUseCompositingLayer(false, paint);
    }

    public static void setClipToOutline(RenderNode nodeRef, boolean value) {
        // clipping uses the outline set on the node, for example through setOutline.
        nodeRef.setClipToOutline(value);
    }

    public static void enableOverlappingRendering(RenderNode nodeRef) {
        // with overlapping rendering declared, alpha below 1 may need an offscreen layer so that
        // overlapping draws blend correctly.
        nodeRef.setHasOverlappingRendering(true);
    }

    public static void setScaleX(RenderNode nodeRef, float value) {
        nodeRef.setScaleX(value);
    }

    public static void disableOverlappingRendering(RenderNode nodeRef) {
        nodeRef.setHasOverlappingRendering(false);
    }

}

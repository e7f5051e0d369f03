/*
 * Backs a graphics layer with an Android RenderNode: setters keep values in fields and push them
 * to the node, draw records content into the node, and drawInto replays the node onto a display
 * list canvas. Clipping and layer type are derived states: applyClipping combines clipRequested
 * with hasOutline, and updateLayerType combines layerTypeValue with blendMode, each rerun when one
 * of its inputs changes. Sizes are packed longs with width in the high 32 bits and height in the
 * low 32, shared by setBounds, setPivot and draw. draw borrows the shared canvas holder and draw
 * scope, swapping in the recording canvas and then putting the old values back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderNodeLayer implements GraphicsLayer {
    /**
     * Shared by all instances; getAndSet lets exactly one constructor call run the block below,
     * even when layers are created concurrently.
     */
    public static final AtomicBoolean firstInstance = new AtomicBoolean(true);
    public final LayerCanvasHolder canvasOwner;
    public final LayerDrawScope layerState;
    public final RenderNode renderNode;
    /**
     * Packed layer size, which starts at 0 and is updated only by setBounds when the size changes.
     */
    public long size;
    /**
     * Kept as given and also converted with ColorConversions.toArgb into the node's spot shadow
     * color by setPosition.
     */
    public long position;
    public float cameraDistance;
    public boolean clipRequested;
    public boolean hasOutline;
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;
    /**
     * Value 3 is the default; any other value makes updateLayerType force layer type 1.
     */
    public byte blendMode;
    public float alpha;
    public float scaleX;
    public float scaleY;
    /**
     * Null until setBlendMode first creates it; applyLayerType passes it to the node as it is,
     * null included.
     */
    public Paint layerPaint;
    /**
     * Requested type before the blend override: 1 gives an offscreen layer, 2 gives no layer with
     * overlapping rendering off, and any other value gives no layer with overlapping rendering on.
     */
    public byte layerTypeValue;
    public long translation;
    public float elevation;
    /**
     * Set by setPivot for a pivot with no explicit value; while it is true, setBounds re-centres
     * the pivot whenever the size changes.
     */
    public boolean pivotCentered;
    public Matrix matrix;
    /**
     * Size that came with the last outline; draw records at least this large in each dimension.
     */
    public long outlineSize;

    public RenderNodeLayer(KeyEventHandler keyEventHandler, LayerCanvasHolder canvasOwner, LayerDrawScope layerState) {
        this.canvasOwner = canvasOwner;
        this.layerState = layerState;
        this.renderNode = RenderNode.create("Compose", keyEventHandler);
        this.size = 0L;
        this.outlineSize = 0L;
        // The first layer created touches every render node accessor once.
        if (firstInstance.getAndSet(false)) {
            renderNode.setScaleX(renderNode.getScaleX());
            renderNode.setScaleY(renderNode.getScaleY());
            renderNode.setTranslationX(renderNode.getTranslationX());
            renderNode.setTranslationY(renderNode.getTranslationY());
            renderNode.setElevation(renderNode.getElevation());
            renderNode.setRotation(renderNode.getRotation());
            renderNode.setRotationX(renderNode.getRotationX());
            renderNode.setRotationY(renderNode.getRotationY());
            renderNode.setCameraDistance(renderNode.getCameraDistance());
            renderNode.setPivotX(renderNode.getPivotX());
            renderNode.setPivotY(renderNode.getPivotY());
            renderNode.setClipToOutline(renderNode.getClipToOutline());
            renderNode.setClipToBounds(false);
            renderNode.setAlpha(renderNode.getAlpha());
            renderNode.isValid();
            renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            renderNode.offsetLeftAndRight(0);
            renderNode.offsetTopAndBottom(0);
            RenderNodeShadows.setAmbientShadowColor(renderNode, RenderNodeShadows.getAmbientShadowColor(renderNode));
            RenderNodeShadows.setSpotShadowColor(renderNode, RenderNodeShadows.getSpotShadowColor(renderNode));
            RenderNodeDisplayList.discard(renderNode);
            renderNode.setLayerType(0);
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering());
        }
        // Puts the node in the state the fields start with (both clip flags false, layer type 0),
        // which applyClipping relies on because it only calls the node on a change.
        renderNode.setClipToBounds(false);
        applyLayerType(0);
        this.layerTypeValue = (byte) 0;
        // Blend mode 3 means no forced layer; alpha and scale start at 1 and camera distance at 8.
        this.blendMode = (byte) 3;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.position = Color.b;
        this.translation = Color.b;
        this.cameraDistance = 8.0f;
    }

    @Override 
    public final float getTranslationX() {
        return 0.0f;
    }

    @Override 
    public final void resetTranslationX() {
        renderNode.setTranslationX(0.0f);
    }

    @Override 
    public final void setClipRequested(boolean requested) {
        this.clipRequested = requested;
        applyClipping();
    }

    @Override 
    public final float getRotation() {
        return 0.0f;
    }

    @Override 
    public final void draw(Density density, LayoutDirection layoutDirection, GraphicsLayerHandle layer, Callback2 callback) {
        // Each recording dimension is the larger of the layer size and the outline size, so the
        // recording covers both: a 100x50 layer with a 120x40 outline records 120x50.
        long max = Math.max((int) (this.size >> 32), (int) (this.outlineSize >> 32));
        long max2 = Math.max((int) (this.size & 4294967295L), (int) (this.outlineSize & 4294967295L));
        DisplayListCanvas start = renderNode.start((int) max, (int) max2);
        try {
            LayerCanvasHolder owner = this.canvasOwner;
            NativeCanvasWrapper wrapper = owner.canvas;
            Canvas canvas = wrapper.nativeCanvas;
            // The shared wrapper draws into the recording canvas for the duration of the callback;
            // its previous native canvas is kept to be put back afterwards.
            wrapper.nativeCanvas = start;
            LayerDrawScope scope = this.layerState;
            DrawContextState drawContext = scope.drawContext;
            long layerSize = SizeConversions.toSize(this.size);
            DrawParameters drawParams = ((LayerDrawScope) drawContext.owner).drawParams;
            Density previousDensity = drawParams.density;
            LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
            DrawingCanvas previousDrawingCanvas = drawContext.getCanvas();
            // Every draw context value overwritten below is captured first so the shared scope can
            // be put back as it was found.
            long previousSize = drawContext.getSize();
            GraphicsLayerHandle previousLayer = (GraphicsLayerHandle) drawContext.layer;
            drawContext.setDensity(density);
            drawContext.setLayoutDirection(layoutDirection);
            drawContext.setCanvas(wrapper);
            drawContext.setSize(layerSize);
            drawContext.layer = layer;
            // save and restore bracket the callback, so any transforms or clips it leaves behind
            // are dropped before the context is restored.
            wrapper.save();
            try {
                callback.invoke(scope);
            } catch (Throwable e) {
                // If the callback throws, the context is restored the same way before the
                // exception is rethrown.
                wrapper.restore();
                DrawContextState restoredContext = scope.drawContext;
                restoredContext.setDensity(previousDensity);
                restoredContext.setLayoutDirection(previousLayoutDirection);
                restoredContext.setCanvas(previousDrawingCanvas);
                restoredContext.setSize(previousSize);
                restoredContext.layer = previousLayer;
                throw e;
            }
            wrapper.restore();
            drawContext.setDensity(previousDensity);
            drawContext.setLayoutDirection(previousLayoutDirection);
            drawContext.setCanvas(previousDrawingCanvas);
            drawContext.setSize(previousSize);
            drawContext.layer = previousLayer;
            wrapper.nativeCanvas = canvas;
        } finally {
            // Runs even when drawing throws, so the recording started above is always ended.
            renderNode.end(start);
        }
    }

    @Override 
    public final void setLayerType(int value) {
        this.layerTypeValue = (byte) value;
        // The value is stored as requested, but updateLayerType may still apply type 1 if the
        // blend mode is not 3.
        updateLayerType();
    }

    @Override 
    public final void resetRotation() {
        renderNode.setRotation(0.0f);
    }

    @Override 
    public final void setPosition(long position) {
        this.position = position;
        // The packed value goes through ColorConversions.toArgb and becomes the node's spot shadow
        // color.
        RenderNodeShadows.setSpotShadowColor(renderNode, ColorConversions.toArgb(position));
    }

    @Override 
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        // The same Matrix instance is returned on every call and overwritten by the next one, so a
        // caller that keeps it must copy it.
        renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override 
    public final void setCameraDistance(float distance) {
        this.cameraDistance = distance;
        // The node receives the negated distance, while the field keeps the value as given, which
        // is what getCameraDistance returns.
        renderNode.setCameraDistance(-distance);
    }

    @Override 
    public final float getElevation() {
        return this.elevation;
    }

    @Override 
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override 
    public final int getBlendMode() {
        return this.blendMode;
    }

    public final void applyClipping() {
        boolean requested = this.clipRequested;
        // An outline takes precedence: with one, clipping goes to the outline and bounds clipping
        // is off; without one, clipping is to bounds; when no clip is requested, both are off.
        boolean toBounds = requested && !this.hasOutline;
        boolean toOutline = requested && this.hasOutline;
        // The node is called only when a derived flag changes, so the applied flags must keep
        // mirroring the node's real state.
        if (toBounds != this.clipToBoundsApplied) {
            this.clipToBoundsApplied = toBounds;
            renderNode.setClipToBounds(toBounds);
        }
        if (toOutline != this.clipToOutlineApplied) {
            this.clipToOutlineApplied = toOutline;
            renderNode.setClipToOutline(toOutline);
        }
    }

    public final void applyLayerType(int i) {
        RenderNode renderNode = this.renderNode;
        // Type 1 uses an offscreen node layer (node type 2) with overlapping rendering on; type 2
        // uses no layer with overlapping off; anything else uses no layer with overlapping on. The
        // layer paint is set in every branch.
        if (i == 1) {
            renderNode.setLayerType(2);
            renderNode.setLayerPaint(this.layerPaint);
            renderNode.setHasOverlappingRendering(true);
        } else if (i == 2) {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(this.layerPaint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(this.layerPaint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    // Any blend mode other than 3 forces an offscreen layer.
    public final void updateLayerType() {
        byte type = this.layerTypeValue;
        // For example, type 2 with blend mode 3 stays 2, type 2 with blend mode 5 becomes 1, and
        // type 1 stays 1 whatever the blend mode.
        if (type != 1 && this.blendMode == 3) {
            applyLayerType(type);
        } else {
            applyLayerType(1);
        }
    }

    @Override 
    public final float getAlpha() {
        return this.alpha;
    }

    @Override 
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override 
    public final void setElevation(float elevation) {
        this.elevation = elevation;
        renderNode.setElevation(elevation);
    }

    @Override 
    public final void setOutline(Outline outline, long size) {
        this.outlineSize = size;
        renderNode.setOutline(outline);
        // A null outline clears hasOutline, so a requested clip falls back to the bounds.
        this.hasOutline = outline != null;
        applyClipping();
    }

    @Override 
    public final void setBlendMode(int value) {
        // Returning early on an unchanged mode skips rebuilding the paint and the layer type.
        if (this.blendMode == value) {
            return;
        }
        this.blendMode = (byte) value;
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        // The blend mode becomes a PorterDuff mode on the shared layer paint, which the next call
        // hands to the node through applyLayerType.
        paint.setXfermode(new PorterDuffXfermode(BlendModeMapping.toPorterDuffMode(value)));
        updateLayerType();
    }

    @Override 
    public final void discardDisplayList() {
        RenderNodeDisplayList.discard(renderNode);
    }

    @Override 
    public final void drawInto(DrawingCanvas drawingCanvas) {
        Canvas emptyCanvas = CanvasDefaults.emptyCanvas;
        // The canvas must be a NativeCanvasWrapper whose native canvas is a DisplayListCanvas;
        // anything else fails these casts with ClassCastException.
        Canvas canvas = ((NativeCanvasWrapper) drawingCanvas).nativeCanvas;
        ((DisplayListCanvas) canvas).drawRenderNode(renderNode);
    }

    @Override 
    public final int getLayerType() {
        return this.layerTypeValue;
    }

    @Override 
    public final LayerEffect getShape() {
        return null;
    }

    @Override 
    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        renderNode.setScaleY(scaleY);
    }

    @Override 
    public final void setBounds(int left, int top, long size) {
        RenderNode renderNode = this.renderNode;
        // For example, left 10, top 20 and a 100x50 size give the bounds 10, 20, 110, 70.
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);
        renderNode.setLeftTopRightBottom(left, top, left + width, top + height);
        // The pivot is re-centred only when the size really changes and centred mode is on; the
        // new size is then stored for draw and setPivot.
        if (!IntSizes.sizeEquals(this.size, size)) {
            if (this.pivotCentered) {
                this.renderNode.setPivotX(width / 2.0f);
                this.renderNode.setPivotY(height / 2.0f);
            }
            this.size = size;
        }
    }

    @Override 
    public final float alpha() {
        return 0.0f;
    }

    @Override 
    public final boolean isValid() {
        return renderNode.isValid();
    }

    @Override 
    public final float getRotationY() {
        return 0.0f;
    }

    @Override 
    public final void setPivot(long position) {
        // Both halves NaN means no explicit pivot: center it on the layer.
        if ((0x7fffffff7fffffffL & position) == 9205357640488583168L) {
            this.pivotCentered = true;
            // Centres on the current size; because pivotCentered stays true, setBounds keeps the
            // pivot centred after later size changes.
            this.renderNode.setPivotX(((int) (size >> 32)) / 2.0f);
            this.renderNode.setPivotY(((int) (size & 4294967295L)) / 2.0f);
            return;
        }
        this.pivotCentered = false;
        // Otherwise the halves hold float bits: the high half is pivot X and the low half is pivot
        // Y.
        this.renderNode.setPivotX(Float.intBitsToFloat((int) (position >> 32)));
        this.renderNode.setPivotY(Float.intBitsToFloat((int) (position & 4294967295L)));
    }

    @Override 
    public final long getTranslation() {
        return this.translation;
    }

    @Override 
    public final void resetRotationX() {
        renderNode.setRotationX(0.0f);
    }

    @Override 
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        renderNode.setAlpha(alpha);
    }

    @Override 
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override 
    public final void resetTranslationY() {
        renderNode.setTranslationY(0.0f);
    }

    @Override 
    public final void resetRotationY() {
        renderNode.setRotationY(0.0f);
    }

    @Override 
    public final long getPosition() {
        return this.position;
    }

    @Override 
    public final void setTranslation(long translation) {
        this.translation = translation;
        // The packed value goes through ColorConversions.toArgb and becomes the node's ambient
        // shadow color.
        RenderNodeShadows.setAmbientShadowColor(renderNode, ColorConversions.toArgb(translation));
    }

    @Override 
    public final void updateLayer() {
        // Recomputes the node's layer type from the stored type and the current blend mode.
        updateLayerType();
    }

    @Override 
    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        renderNode.setScaleX(scaleX);
    }

    @Override 
    public final float getCameraDistance() {
        return this.cameraDistance;
    }
}

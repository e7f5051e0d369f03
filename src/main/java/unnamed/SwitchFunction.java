/*
 * Many unrelated one-argument callbacks packed into one class. The constructor stores a target
 * object and a kind byte. invoke switches on that kind, casts the target and the input to the
 * types that branch needs, and returns its result. Every branch except the two scroll-drag
 * branches, 17 and 21, returns from inside the switch; those two break out to the shared negated
 * return. The branches share no state beyond the locals declared before the switch, and both
 * fields are final, so an instance keeps one kind for its lifetime.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * A single callback type whose behaviour is selected by {@link #kind}, applied to {@link #target}.
 */
public final class SwitchFunction implements Callback {
    /**
     * Selects the branch of invoke; any value not matched by cases 0 to 28 runs the default
     * branch. The target must be of the type that branch casts to, or the cast throws
     * ClassCastException.
     */
    public final byte kind;
    /**
     * Cast anew on every call to the type the chosen branch expects.
     */
    public final Object target;

    public SwitchFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        // Amount the scroll branches report as consumed. It stays 0 when the drag cannot move, so
        // invoke then returns -0.0F.
        float consumed = 0.0F;
        // Answer case 22 gives when there is no data source.
        boolean accepted = true;
        ViewGroup group = null;
        Span span = null;
        GridSpan gridSpan = null;
        // Shared marker. Cases 7, 17 and 21 set it only after finding a usable parent or span, and
        // the default branch uses it as its result.
        Object found = null;
        // The input with its sign flipped; set only by cases 17 and 21.
        float delta;
        switch (kind) {
            case 0:
                // A marker replaces an element that is the collection itself, so printing a
                // self-containing collection does not recurse forever. Other elements go through
                // String.valueOf, which prints null as "null".
                return input == (kotlin.collections.AbstractCollection) this.target ? "(this Collection)" : String.valueOf(input);
            case 1:
                {
                    kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap) this.target;
                    Map.Entry entry = (Map.Entry) input;
                    // Throws NullPointerException on a null entry before the key is read.
                    entry.getClass();
                    Object key = entry.getKey();
                    // Key and value are each compared by identity with the map itself, e.g. a map
                    // holding itself as a value prints as key=(this Map).
                    String keyText = key == map ? "(this Map)" : String.valueOf(key);
                    StringBuilder builder = new StringBuilder(keyText).append('=');
                    Object value = entry.getValue();
                    return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 2:
                {
                    StateRef stateRef = (StateRef) this.target;
                    Value value = (Value) input;
                    // Writes the input into the state together with the local value
                    // LocalValues.current reads for this state reference.
                    stateRef.state.update(value, LocalValues.current(stateRef, AndroidCompositionLocals_androidKt.b));
                    return UnitValue.VALUE;
                }
            case 3:
                {
                    MouseHolder mouseHolder = (MouseHolder) this.target;
                    SemanticsReceiver state = (SemanticsReceiver) input;
                    // Sets the pointer-icon semantics entry to a cursor icon built from the
                    // holder's timeout, the middle button and true.
                    SemanticsKey key = SemanticsKeys.PointerIconKey;
                    PointerIconType type = PointerIconType.Cursor;
                    long timeout = mouseHolder.timeout();
                    MouseButton button = MouseButton.Middle;
                    state.put(key, new MouseEvent(type, timeout, button, true));
                    return UnitValue.VALUE;
                }
            case 4:
                {
                    Action action = (Action) this.target;
                    Request request = (Request) input;
                    // Ignores the request and returns a new handle wrapping the target action with
                    // handle kind 7. Cases 18 and 19 do the same with kinds 10 and 12.
                    return new ActionHandle(action, (byte) 7);
                }
            case 5:
                {
                    Clip clip = (Clip) this.target;
                    OwnerEvent event = (OwnerEvent) input;
                    float borderWidth = clip.width;
                    DrawHandle result;
                    // A border is drawn only when the scaled width is not negative and the smaller
                    // side of the packed size from event.source.height() is positive. Otherwise
                    // the final else draws with a SimpleCallback of kind 8.
                    if (event.size() * borderWidth >= 0.0F && SizeUtils.minDimension(event.source.height()) > 0.0F) {
                        float strokeWidth;
                        // A width of exactly 0 still gets a stroke of 1. Any other width is scaled
                        // by event.size() and rounded up, e.g. 2.0 times 1.5 gives ceil(3.0) = 3.
                        if (Checks.equal(clip.width, 0.0F)) {
                            strokeWidth = 1.0F;
                        } else {
                            float currentWidth = clip.width;
                            strokeWidth = (float) Math.ceil(event.size() * currentWidth);
                        }
                        // The stroke never grows beyond half of the smaller side.
                        float inset = Math.min(strokeWidth, (float) Math.ceil(SizeUtils.minDimension(event.source.height()) / 2.0F));
                        // Continuing the example with a 10 by 20 size: inset = min(3, ceil(10 /
                        // 2)) = 3 and halfInset = 1.5, so the stroke's centre line sits 1.5 inside
                        // each edge.
                        float halfInset = inset / 2.0F;
                        // Packs two floats into one long, the first in the high 32 bits and the
                        // second in the low 32 bits; both are halfInset here, giving the offset
                        // (1.5, 1.5).
                        long topLeft = (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL;
                        // The high 32 bits of the packed size hold the width and the low bits the
                        // height. Subtracting the inset gives the stroked rectangle's size, e.g.
                        // (10 - 3, 20 - 3) = (7, 17).
                        float innerWidth = Float.intBitsToFloat((int) (event.source.height() >> 32)) - inset;
                        float innerHeight = Float.intBitsToFloat((int) (event.source.height() & 0xffffffffL)) - inset;
                        long innerSize = (long) Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerHeight) & 0xffffffffL;
                        // Twice the inset is the stroke width for generic paths and also the test
                        // for whether the border covers the whole shape.
                        float doubleInset = inset * 2.0F;
                        boolean fillArea;
                        // When the doubled inset exceeds the smaller side, the shape is filled
                        // rather than stroked. For example, width 8 on a smaller side of 9 gives
                        // inset min(8, ceil(4.5)) = 5, and 10 > 9.
                        if (doubleInset > SizeUtils.minDimension(event.source.height())) {
                            fillArea = true;
                        } else {
                            fillArea = false;
                        }
                        // The outline type picks the strategy: a generic path drawn through a
                        // cached bitmap, a rounded rectangle, or a RectBorderDraw. Any other
                        // outline type goes to Assertions.unreachable.
                        ResultBase outline = clip.shape.createOutline(event.source.height(), event.source.getLayoutDirection(), event);
                        if (outline instanceof BorderShape) {
                            Brush brush = clip.brush;
                            BorderShape borderShape = (BorderShape) outline;
                            PaintCommand path = borderShape.path;
                            // Filling needs no bitmap: the outline path is drawn directly with the
                            // brush.
                            if (fillArea) {
                                result = event.drawWith(new PairCallback(borderShape, brush, (byte) 4));
                            } else {
                                int config;
                                TintFilter tint;
                                // With a brush, the bitmap uses config 1, and the result is tinted
                                // by a TintFilter built from 5 and the brush colour at alpha 1.
                                // Without a brush, it uses config 0 and no tint.
                                if (brush != null) {
                                    long color = Colors.withAlpha(1.0F, brush.color);
                                    tint = new TintFilter(5, color);
                                    config = 1;
                                } else {
                                    tint = null;
                                    config = 0;
                                }
                                Bounds bounds = path.getBounds();
                                float boundsTop = bounds.top;
                                float boundsLeft = bounds.left;
                                BorderCache cache = clip.cache;
                                // The border cache is created lazily on the clip and kept, so
                                // later draws reuse its path, bitmap, canvas and draw scope.
                                if (cache == null) {
                                    cache = new BorderCache();
                                    clip.cache = cache;
                                }
                                PaintCommand maskPath = cache.borderPath;
                                if (maskPath == null) {
                                    maskPath = Paths.create();
                                    cache.borderPath = maskPath;
                                }
                                // The cached mask path is reset before each rebuild, so no earlier
                                // geometry remains in it.
                                maskPath.reset();
                                float left = bounds.left;
                                float bottom = bounds.bottom;
                                float right = bounds.right;
                                float top = bounds.top;
                                // Rejects a bounds rectangle with any NaN edge before it reaches
                                // the platform path.
                                if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                    Paths.fail("Invalid rectangle, make sure no value is NaN");
                                }
                                RectF rect = maskPath.rect;
                                if (rect == null) {
                                    rect = new RectF();
                                    maskPath.rect = rect;
                                }
                                rect.set(left, top, right, bottom);
                                Path platformPath = maskPath.path;
                                RectF addedRect = maskPath.rect;
                                addedRect.getClass();
                                // The mask starts as the full bounds rectangle and is then
                                // combined with the border path by op 0.
                                platformPath.addRect(addedRect, Path.Direction.CCW);
                                maskPath.op(maskPath, path, 0);
                                Ref imageRef = new Ref();
                                // The bitmap size is the bounds rounded up on each axis, packed
                                // width-high and height-low; e.g. bounds from 10.2 to 50.7 give a
                                // width of ceil(40.5) = 41.
                                long imageSize = (long) (int) (float) Math.ceil(bounds.right - boundsLeft) << 32
                                        | (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL;
                                BorderCache activeCache = clip.cache;
                                activeCache.getClass();
                                BitmapImage image = activeCache.imageBitmap;
                                CanvasHolder canvasHolder = activeCache.canvas;
                                ConfigValue currentConfig;
                                if (image != null) {
                                    int value = image.getConfig();
                                    currentConfig = new ConfigValue(value);
                                } else {
                                    currentConfig = null;
                                }
                                int configMatches;
                                // A cached config of 0 always counts as a match. Otherwise the
                                // cached config must equal the wanted one, and a missing image
                                // never matches.
                                if (currentConfig == null || currentConfig.value != 0) {
                                    ConfigValue imageConfig;
                                    if (image != null) {
                                        int value = image.getConfig();
                                        imageConfig = new ConfigValue(value);
                                    } else {
                                        imageConfig = null;
                                    }
                                    if (imageConfig == null || config != imageConfig.value) {
                                        configMatches = 0;
                                    } else {
                                        configMatches = 1;
                                    }
                                } else {
                                    configMatches = 1;
                                }
                                // Reuse the cached bitmap while it is large enough and of a fitting config.
                                reuse: {
                                    // Reuse needs an image and a canvas, a bitmap at least as
                                    // large as the path bounds on both axes, and a matching config.
                                    // Otherwise a new image sized to the path bounds replaces the
                                    // cached one.
                                    if (image != null && canvasHolder != null) {
                                        // Width comes from the high 32 bits and height from the
                                        // low bits; a cached bitmap larger than needed is still
                                        // reused.
                                        int boundsWidth = (int) (imageSize >> 32);
                                        Bitmap bitmap = image.bitmap;
                                        if (!(boundsWidth > bitmap.getWidth()) && !((int) (imageSize
                                                & 0xffffffffL) > bitmap.getHeight()) && configMatches != 0) {
                                            break reuse;
                                        }
                                    }
                                    // The replacement is sized exactly to the current bounds, and
                                    // a new canvas drawing into its bitmap replaces the cached
                                    // canvas.
                                    image = Images.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config);
                                    activeCache.imageBitmap = image;
                                    Canvas emptyCanvas = Canvases.EMPTY;
                                    canvasHolder = new CanvasHolder();
                                    Bitmap bitmap = Bitmaps.toBitmap(image);
                                    canvasHolder.canvas = new Canvas(bitmap);
                                    activeCache.canvas = canvasHolder;
                                }
                                // The draw scope is also created lazily and cached on the border
                                // cache, so its parameters must be swapped in and put back around
                                // this draw.
                                CacheDrawer drawer = activeCache.canvasDrawScope;
                                if (drawer == null) {
                                    drawer = new CacheDrawer();
                                    activeCache.canvasDrawScope = drawer;
                                }
                                DrawState drawState = drawer.context;
                                DrawParams params = drawer.params;
                                long size = ResultBase.toSize(imageSize);
                                LayoutDirection layoutDirection = event.source.getLayoutDirection();
                                // Saves the scope's density, direction, canvas and size; they are
                                // restored after drawing into the bitmap.
                                DensityProvider previousDensity = params.density;
                                CacheDrawer painter = drawer;
                                LayoutDirection previousDirection = params.layoutDirection;
                                DrawCanvas previousCanvas = params.canvas;
                                long previousSize = params.size;
                                params.density = event;
                                params.layoutDirection = layoutDirection;
                                params.canvas = canvasHolder;
                                params.size = size;
                                // Saves the bitmap canvas state, which is restored after both
                                // paths are drawn.
                                canvasHolder.save();
                                // Draws a rectangle covering the whole bitmap size with
                                // Colors.DEFAULT before the border is drawn.
                                CacheDrawer.drawRectDefault(painter, Colors.DEFAULT, 0L, size, 58);
                                // Translating by the negated bounds origin maps the path's
                                // top-left corner to the bitmap's (0, 0); e.g. a bounds left of
                                // 10.2 shifts everything 10.2 to the left.
                                float offsetX = -boundsLeft;
                                float offsetY = -boundsTop;
                                ((DrawHandle) drawState.transform).translate(offsetX, offsetY);
                                try {
                                    // The stroke is centred on the path, so a width of doubleInset
                                    // reaches inset units to each side of the outline.
                                    CacheDrawer.drawPathDefault(painter, borderShape.path, brush, 0.0F, new StrokeStyle(doubleInset, 0.0F, 0, 0, 30), 52);
                                    // Scales the mask by one extra unit per axis about the centre,
                                    // e.g. a 41-wide bitmap gives 42 / 41, about 1.024.
                                    float scaleX = (Float.intBitsToFloat((int) (painter.getSize() >> 32)) + 1.0F)
                                            / Float.intBitsToFloat((int) (painter.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (painter.getSize() & 0xffffffffL)) + 1.0F)
                                            / Float.intBitsToFloat((int) (painter.getSize() & 0xffffffffL));
                                    long center = painter.getCenter();
                                    long savedSize = drawState.getSize();
                                    // The nested save and its finally undo the scale and size even
                                    // if drawing the mask throws; the outer finally undoes the
                                    // translation the same way.
                                    drawState.getCanvas().save();
                                    try {
                                        ((DrawHandle) drawState.transform).scale(scaleX, scaleY, center);
                                        CacheDrawer.drawPathDefault(painter, maskPath, brush, 0.0F, null, 28);
                                    } finally {
                                        drawState.getCanvas().restore();
                                        drawState.setSize(savedSize);
                                    }
                                } finally {
                                    ((DrawHandle) drawState.transform).translate(-offsetX, -offsetY);
                                }
                                // Restores the bitmap canvas and then the scope's saved
                                // parameters, leaving the shared cached scope as it was before
                                // this draw.
                                canvasHolder.restore();
                                params.density = previousDensity;
                                params.layoutDirection = previousDirection;
                                params.canvas = previousCanvas;
                                params.size = previousSize;
                                // Bitmap.prepareToDraw lets the platform prepare the bitmap before
                                // its first draw. The image then reaches the draw callback through
                                // a Ref, with its bounds, size and tint.
                                image.bitmap.prepareToDraw();
                                imageRef.value = image;
                                result = event.drawWith(new PathBorderDraw(bounds, imageRef, imageSize, tint));
                            }
                        } else if (outline instanceof ImageShape) {
                            Brush brush = clip.brush;
                            ImageRect rect = ((ImageShape) outline).rect;
                            // A rounded rectangle that ImageUtils.isSimple accepts is drawn
                            // directly, using its top-left radius and a stroke of width inset.
                            if (ImageUtils.isSimple(rect)) {
                                long radius = rect.topLeftRadius;
                                StrokeStyle stroke = new StrokeStyle(inset, 0.0F, 0, 0, 30);
                                result = event.drawWith(new RoundBorderDraw(fillArea, brush, radius, halfInset, inset, topLeft, innerSize, stroke));
                            } else {
                                BorderCache cache = clip.cache;
                                if (cache == null) {
                                    cache = new BorderCache();
                                    clip.cache = cache;
                                }
                                PaintCommand maskPath = cache.borderPath;
                                if (maskPath == null) {
                                    maskPath = Paths.create();
                                    cache.borderPath = maskPath;
                                }
                                maskPath.reset();
                                // The outer path is the full rounded rectangle. Unless filling, an
                                // inner rounded rectangle is combined into it by op 0.
                                PaintCommand.addRoundRect(maskPath, rect);
                                if (!fillArea) {
                                    PaintCommand inner = Paths.create();
                                    // The inner rectangle is inset on every side in the shape's
                                    // own coordinates, e.g. a 100 by 60 shape with inset 3 gives
                                    // left and top 3, right 97 and bottom 57.
                                    float innerRight = rect.right - rect.left - inset;
                                    float innerBottom = rect.bottom - rect.top - inset;
                                    // Each corner radius goes through Radii.shrink with the inset;
                                    // the ImageRect constructor takes bottom-right before
                                    // bottom-left.
                                    long innerTopLeft = Radii.shrink(inset, rect.topLeftRadius);
                                    long innerTopRight = Radii.shrink(inset, rect.topRightRadius);
                                    long innerBottomLeft = Radii.shrink(inset, rect.bottomLeftRadius);
                                    long innerBottomRight = Radii.shrink(inset, rect.bottomRightRadius);
                                    PaintCommand.addRoundRect(inner, new ImageRect(inset, inset, innerRight, innerBottom, innerTopLeft,
                                            innerTopRight, innerBottomRight, innerBottomLeft));
                                    maskPath.op(maskPath, inner, 0);
                                }
                                result = event.drawWith(new PairCallback(maskPath, brush, (byte) 3));
                            }
                        } else if (outline instanceof ViewStateWrapper) {
                            Brush brush = clip.brush;
                            DrawStyle style;
                            // Filling covers the whole size from the origin with the default
                            // style. Otherwise the rectangle is stroked from (halfInset,
                            // halfInset) with the reduced inner size and width inset.
                            if (fillArea) {
                                innerSize = event.source.height();
                                style = DefaultSingleton.INSTANCE;
                                topLeft = 0L;
                            } else {
                                style = new StrokeStyle(inset, 0.0F, 0, 0, 30);
                            }
                            result = event.drawWith(new RectBorderDraw(brush, topLeft, innerSize, style));
                        } else {
                            Assertions.unreachable();
                            result = null;
                        }
                    } else {
                        result = event.drawWith(new SimpleCallback((byte) 8));
                    }
                    return result;
                }
            case 6:
                {
                    WebResourceError error = (WebResourceError) this.target;
                    PageState pageState = (PageState) input;
                    pageState.getClass();
                    CharSequence description = error.getDescription();
                    String message;
                    // A missing description, or one whose toString is null, falls back to "load
                    // failed".
                    if (description == null || (message = description.toString()) == null) {
                        message = "load failed";
                    }
                    // Copies the page state with the fixed values shown, and the error text
                    // limited to 160 characters by StringOps.take.
                    return PageState.copy(pageState, null, null, false, 100, false, false, false, StringOps.take(160, message), 231);
                }
            case 7:
                {
                    View view = (View) this.target;
                    Context context = (Context) input;
                    context.getClass();
                    FrameLayout frameLayout = new FrameLayout(context);
                    // -16777216 is 0xFF000000, opaque black, behind the wrapped view.
                    frameLayout.setBackgroundColor(-16777216);
                    ViewParent parent = view.getParent();
                    // A view can have only one parent, and addView throws IllegalStateException
                    // for a child that already has one, so the view is first removed from any
                    // ViewGroup parent.
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                        found = group;
                    }
                    if (found != null) {
                        group.removeView(view);
                    }
                    // -1 is MATCH_PARENT, so the view fills the new frame in both directions.
                    frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
                    return frameLayout;
                }
            case 8:
                {
                    AgentSession session = (AgentSession) this.target;
                    String id = (String) input;
                    id.getClass();
                    session.getClass();
                    // The reset runs under the session lock and only when the given id equals the
                    // current session id; any other id changes nothing in this block.
                    synchronized (session.lock) {
                        if (Checks.areEqual(session.sessionId, id)) {
                            session.cancelRequest();
                            session.generation.incrementAndGet();
                            session.sessionId = null;
                            session.streamText = "";
                            session._pendingJob.setValue(null);
                            // The conversation restarts with a single system message built from
                            // systemPrompt(), an empty message state and busy set to false.
                            WireMessage[] messages = new WireMessage[1];
                            String prompt = session.systemPrompt();
                            messages[0] = new WireMessage("system", prompt, null, null, 12);
                            session.systemMessages = ListUtils.mutableListOf(messages);
                            MutableState currentTurn = session._messages;
                            EmptyItems empty = EmptyItems.INSTANCE;
                            currentTurn.getClass();
                            currentTurn.updateState(null, empty);
                            MutableState busyState = session._isBusy;
                            Boolean idle = Boolean.FALSE;
                            busyState.getClass();
                            busyState.updateState(null, idle);
                        }
                    }
                    // Runs a SessionTask for the id through runAsync, whether or not the id
                    // matched.
                    session.runAsync(new SessionTask(session, id, (byte) 9));
                    return UnitValue.VALUE;
                }
            case 9:
                {
                    ResolvedProvider chatHolder = (ResolvedProvider) this.target;
                    List list = (List) input;
                    list.getClass();
                    Object[] args = new Object[1];
                    // Fills the active config's template with the provider's display name, and
                    // returns what CollectionOps.plus gives for the list and one error
                    // DisplayMessage.
                    String format = ProviderNames.activeConfig().providerNeedsOwnKeyFor();
                    args[0] = ProviderNames.displayName(chatHolder.id);
                    String message = String.format(format, Arrays.copyOf(args, 1));
                    return CollectionOps.plus(list, new DisplayMessage("error", message, null, null, 60));
                }
            case 10:
                {
                    String chatHolder = (String) this.target;
                    List list = (List) input;
                    list.getClass();
                    Object[] args = new Object[1];
                    // Same as case 9, but with a different template, filled with the target string
                    // as it stands.
                    String format = ProviderNames.activeConfig().aiSettingsIncomplete();
                    args[0] = chatHolder;
                    String message = String.format(format, Arrays.copyOf(args, 1));
                    return CollectionOps.plus(list, new DisplayMessage("error", message, null, null, 60));
                }
            case 11:
                {
                    List channels = (List) this.target;
                    Channel channel = (Channel) input;
                    channel.getClass();
                    // Positions are 1-based from indexOf, so equal channels share the first
                    // match's number and a channel not in the list shows #0. For example, a third
                    // channel named News in group Local gives "- #3 News [Local]", and a blank
                    // group adds nothing.
                    int position = channels.indexOf(channel) + 1;
                    String name = channel.name;
                    String groupName = channel.group;
                    return "- #" + position + " " + name + (!StringOps.isBlank(groupName) ? Concat.concat(" [", groupName, "]") : "");
                }
            case 12:
                {
                    Countdown countdown = (Countdown) this.target;
                    ChangeEvent event = (ChangeEvent) input;
                    // Any change event stops the countdown; the event itself is not read.
                    countdown.stop();
                    return UnitValue.VALUE;
                }
            case 13:
                {
                    TextEditCommand current = (TextEditCommand) this.target;
                    TextEditCommand command = (TextEditCommand) input;
                    // An identity comparison marks the target command with " > "; the others get
                    // three spaces so that lines align.
                    String marker = current == command ? " > " : "   ";
                    String description;
                    StringBuilder builder;
                    int cursor;
                    // Commit and composing commands print their text length and cursor, e.g.
                    // "CommitTextCommand(text.length=5, newCursorPosition=1)". Other known types
                    // use their own toString or a fixed name.
                    if (command instanceof CommitTextEdit) {
                        builder = new StringBuilder("CommitTextCommand(text.length=");
                        CommitTextEdit commit = (CommitTextEdit) command;
                        builder.append(commit.text.value.length());
                        builder.append(", newCursorPosition=");
                        cursor = commit.newCursorPosition;
                        description = Concat.appendAndBuild(builder, cursor, ')');
                    } else if (!(command instanceof ComposingTextEdit)) {
                        if (command instanceof ComposingRegionEdit) {
                            description = ((ComposingRegionEdit) command).toString();
                        } else if (command instanceof DeleteSurroundingEdit) {
                            description = ((DeleteSurroundingEdit) command).toString();
                        } else if (command instanceof DeleteSurroundingCodePointsEdit) {
                            description = ((DeleteSurroundingCodePointsEdit) command).toString();
                        } else if (command instanceof SelectionEdit) {
                            description = ((SelectionEdit) command).toString();
                        } else if (command instanceof FinishComposingEdit) {
                            description = "FinishComposingTextCommand()";
                        } else if (command instanceof DeleteAllEdit) {
                            description = "DeleteAllCommand()";
                        } else {
                            // Unrecognized commands print their simple class name, or a
                            // placeholder when that name is null.
                            String className = Reflection.classOf(command.getClass()).getSimpleName();
                            description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
                        }
                    } else {
                        builder = new StringBuilder("SetComposingTextCommand(text.length=");
                        ComposingTextEdit composing = (ComposingTextEdit) command;
                        builder.append(composing.text.value.length());
                        builder.append(", newCursorPosition=");
                        cursor = composing.newCursorPosition;
                        description = Concat.appendAndBuild(builder, cursor, ')');
                    }
                    return marker.concat(description);
                }
            case 14:
                {
                    NodeList nodeList = (NodeList) this.target;
                    ChangeSource source = (ChangeSource) input;
                    Object[] items = nodeList.items;
                    int size = nodeList.size;
                    // Calls onChanged on the first size entries in order and ignores slots past
                    // size in the backing array; the change source is not read.
                    for (int index = 0; index < size; index++) {
                        ((Listener) items[index]).onChanged();
                    }
                    return UnitValue.VALUE;
                }
            case 15:
                {
                    TextMeasurer measurer = (TextMeasurer) this.target;
                    TextRequest request = (TextRequest) input;
                    FontFamilyRef font = request.font;
                    int weight = request.weight;
                    int style = request.style;
                    // Resolves a new request with its first field null and the font, weight and
                    // style kept, then returns the result's value field.
                    return measurer.resolve(new TextRequest(null, font, weight, style)).value;
                }
            case 16:
                // Looks up the slot by the unboxed index; a null input throws NullPointerException
                // on unboxing.
                return ((Slot) this.target).get((Integer) input);
            case 17:
                {
                    Scroller scroller = (Scroller) this.target;
                    // The input is negated, e.g. -10 becomes 10, and the final return negates the
                    // consumed amount back.
                    delta = -(Float) input;
                    // A delta toward an edge that cannot scroll further is refused whole: the
                    // branch breaks with consumed 0.
                    if (delta < 0.0F && !scroller.canScrollBackward() || delta > 0.0F && !scroller.canScrollForward()) {
                        break;
                    }
                    // More than half a unit already pending on entry is reported as a diagnostic,
                    // but the drag still goes on.
                    if (!(Math.abs(scroller.pendingScroll) <= 0.5F)) {
                        Diagnostics.report("entered drag with non-zero pending scroll");
                    }
                    // The delta is added to the pending scroll. Only more than half a unit leads
                    // to a layout change, rounded to whole units, e.g. 10.3 pending gives offset
                    // 10.
                    if (Math.abs(scroller.pendingScroll += delta) > 0.5F) {
                        float pending = scroller.pendingScroll;
                        int offset = MathUtils.roundToInt(pending);
                        // The current layout is shifted by the offset. When a lookahead layout
                        // exists, it must shift as well, or the shifted layout is not used.
                        Span next = ((Span) scroller.layoutState.getValue()).offsetBy(offset, !scroller.reverse);
                        if (next != null) {
                            Span lookahead = scroller.lookahead;
                            if (lookahead != null) {
                                Span nextLookahead = lookahead.offsetBy(offset, true);
                                if (nextLookahead != null) {
                                    scroller.lookahead = nextLookahead;
                                    span = next;
                                    found = span;
                                }
                            } else {
                                span = next;
                                found = span;
                            }
                        } else {
                            span = next;
                            found = span;
                        }
                        // A shifted layout is applied and a remeasure is triggered. Otherwise any
                        // prefetch task is cancelled and the current result is reported. Both
                        // paths report the pending amount minus whatever stays pending afterwards.
                        if (found != null) {
                            scroller.applyResult(span, scroller.reverse, true);
                            scroller.remeasureTrigger.setValue(UnitValue.VALUE);
                            scroller.notifyScroll(pending - scroller.pendingScroll, span);
                        } else {
                            Task task = scroller.prefetchTask;
                            if (task != null) {
                                task.cancel();
                            }
                            scroller.notifyScroll(pending - scroller.pendingScroll, scroller.currentResult());
                        }
                    }
                    // If at most half a unit remains pending, the whole delta counts as consumed.
                    // Otherwise the remainder is subtracted and the pending scroll is cleared,
                    // e.g. delta 10 with 4 left gives consumed 6 and a return of -6.
                    if (Math.abs(scroller.pendingScroll) <= 0.5F) {
                        consumed = delta;
                        break;
                    }
                    delta -= scroller.pendingScroll;
                    scroller.pendingScroll = 0.0F;
                    consumed = delta;
                    break;
                }
            case 18:
                {
                    ListAction action = (ListAction) this.target;
                    Request request = (Request) input;
                    return new ActionHandle(action, (byte) 10);
                }
            case 19:
                {
                    GridAction action = (GridAction) this.target;
                    Request request = (Request) input;
                    return new ActionHandle(action, (byte) 12);
                }
            case 20:
                {
                    IndexedSource source = (IndexedSource) this.target;
                    return source.lookup((Integer) input, source.context);
                }
            case 21:
                {
                    SizedScroller scroller = (SizedScroller) this.target;
                    delta = -(Float) input;
                    if (delta < 0.0F && !scroller.canScrollBackward() || delta > 0.0F && !scroller.canScrollForward()) {
                        break;
                    }
                    if (!(Math.abs(scroller.pendingScroll) <= 0.5F)) {
                        Diagnostics.report("entered drag with non-zero pending scroll");
                    }
                    // Unlike case 17, this branch marks the scroller as dragging and rounds with
                    // Math.round.
                    scroller.dragging = true;
                    if (Math.abs(scroller.pendingScroll += delta) > 0.5F) {
                        float pending = scroller.pendingScroll;
                        int offset = Math.round(pending);
                        GridSpan next = ((GridSpan) scroller.layoutState.getValue()).offsetBy(offset, !scroller.reverse);
                        if (next != null) {
                            GridSpan lookahead = scroller.lookahead;
                            if (lookahead != null) {
                                GridSpan nextLookahead = lookahead.offsetBy(offset, true);
                                if (nextLookahead != null) {
                                    scroller.lookahead = nextLookahead;
                                    gridSpan = next;
                                    found = gridSpan;
                                }
                            } else {
                                gridSpan = next;
                                found = gridSpan;
                            }
                        } else {
                            gridSpan = next;
                            found = gridSpan;
                        }
                        if (found != null) {
                            scroller.applyResult(gridSpan, scroller.reverse, true);
                            scroller.remeasureTrigger.setValue(UnitValue.VALUE);
                            scroller.notifyScroll(pending - scroller.pendingScroll, gridSpan);
                        } else {
                            Task task = scroller.prefetchTask;
                            if (task != null) {
                                task.cancel();
                            }
                            scroller.notifyScroll(pending - scroller.pendingScroll, scroller.currentResult());
                        }
                    }
                    // Same rule as case 17: a remainder above half a unit is cleared from the
                    // pending scroll and taken off the consumed delta.
                    if (!(Math.abs(scroller.pendingScroll) <= 0.5F)) {
                        delta -= scroller.pendingScroll;
                        scroller.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                    break;
                }
            case 22:
                {
                    DataSource dataSource = (DataSource) this.target;
                    // With no data source, every input is accepted.
                    return dataSource != null ? dataSource.accepts(input) : accepted;
                }
            case 23:
                {
                    kotlinx.coroutines.sync.Mutex lock = (kotlinx.coroutines.sync.Mutex) this.target;
                    Throwable cause = (Throwable) input;
                    // Releases the mutex whether or not a cause is given, passing null as the
                    // owner.
                    lock.unlock(null);
                    return UnitValue.VALUE;
                }
            case 24:
                ((IntHolder) this.target).set((int) (((PackedPoint) input).packed >> 32));
                return UnitValue.VALUE;
            case 25:
                {
                    Ref ref = (Ref) this.target;
                    Visitor visitor = (Visitor) input;
                    visitor.getClass();
                    // Adds the node's item to the list held in the Ref, creating the list on the
                    // first match. It then skips that node's subtree while traversal goes on.
                    Item item = ((Node) visitor).item;
                    List items = (List) ref.value;
                    if (items != null) {
                        items.add(item);
                    } else {
                        items = ListUtils.mutableListOf(new Item[]{item});
                    }
                    ref.value = items;
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
            case 26:
                ((ValueSink) this.target).offer(input);
                return UnitValue.VALUE;
            case 27:
                {
                    RecomposeController controller = (RecomposeController) this.target;
                    Throwable cause = (Throwable) input;
                    // The completion cause becomes the cause of the CancellationException used for
                    // shutdown.
                    CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                    cancellation.initCause(cause);
                    // Under the state lock, a running runner job moves the state to ShuttingDown,
                    // is cancelled, loses the work continuation and gets a completion callback
                    // with the cause. Without a runner job, the cancellation is stored as the
                    // close cause and the state goes straight to ShutDown.
                    synchronized (controller.stateLock) {
                        RunnerJob runnerJob = controller.runnerJob;
                        if (runnerJob != null) {
                            MutableState state = controller.state;
                            ControllerState shuttingDown = ControllerState.ShuttingDown;
                            state.getClass();
                            state.updateState(null, shuttingDown);
                            runnerJob.cancel(cancellation);
                            controller.workContinuation = null;
                            runnerJob.onCompletion(new PairCallback(controller, cause, (byte) 24));
                        } else {
                            controller.closeCause = cancellation;
                            MutableState state = controller.state;
                            ControllerState shutDown = ControllerState.ShutDown;
                            state.getClass();
                            state.updateState(null, shutDown);
                        }
                    }
                    return UnitValue.VALUE;
                }
            case 28:
                ((CommandSink) this.target).send((TextEditCommand) input);
                return UnitValue.VALUE;
            default:
                {
                    Selector selector = (Selector) this.target;
                    Outcome outcome = (Outcome) input;
                    // A success maps a non-null value through the selector's mapper, then wraps
                    // the result, or null, with the success metadata. Any other outcome fails the
                    // requirement.
                    if (outcome instanceof SuccessOutcome) {
                        SuccessOutcome success = (SuccessOutcome) outcome;
                        if (success.getValue() != null) {
                            Object value = success.getValue();
                            value.getClass();
                            found = ((Callback) selector.mapper).invoke(value);
                        }
                        Meta meta = success.getMeta();
                        meta.getClass();
                        found = new Wrapped(found, meta);
                    } else {
                        Assertions.fail("Failed requirement.");
                    }
                    return found;
                }
        }
        // Scroll cases report the consumed amount with the sign of the original input.
        return -consumed;
    }

    /**
     * Ignores the middle argument and sets the same two fields as the other constructor.
     */
    public SwitchFunction(Object target, Object unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}

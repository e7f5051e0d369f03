/*
 * Bundles a set of observable state holders with plain fields for one interactive element. The
 * constructor gives each holder a default value and wires a VariantHolder whose EditBuffer shares
 * the TextValue's inputState. The accessors cast holder values to their expected types.
 * getActiveTrack hides a stored node once it is no longer attached.
 */
package unnamed;

public final class PlayerState {

    public Host gestureState;

    public final RestartScope os;

    public final Config config;

    public final VariantHolder stateMachine;

    public final StateHolder isPressedFlag;

    public final StateHolder elevation;

    public final StateHolder currentItem;

    public final StateHolder gestureStateValue;

    public final StateHolder isDragging;


    public final StateHolder isExpanded;

    public final StateHolder isFocused;

    public final StateHolder isHovered;

    /**
     * A plain field, not a StateHolder, so changes to it are not observable the way the holder
     * fields are; it starts true.
     */
    public boolean isReady = true;


    public final StateHolder isEnabled;

    public final ConfigDensity density;


    public final StateHolder isSwipeable;

    public final StateHolder isEditing;

    /**
     * Field initializers run before the constructor body, so these objects exist before the final
     * holders are assigned.
     */
    public Callback callback = new DefaultCallback((byte) 11);

    /**
     * Each listener receives this while the holder fields are still null; reading them during the
     * listener's own construction would see null.
     */
    public final PlayerStateListener onStart = new PlayerStateListener(this, (byte) 1);

    public final PlayerStateListener onEnd = new PlayerStateListener(this, (byte) 2);

    public final PlayerStateListener onCancel = new PlayerStateListener(this, (byte) 3);


    public Input gestureHandler;


    public SelectionSession selected;


    public final AndroidPaint scheduler = SchedulerFactory.createScheduler();

    /**
     * Starts at ColorOps.UNSPECIFIED rather than 0.
     */
    public long lastUpdate = ColorOps.UNSPECIFIED;


    public MeasuredNode activeTrack;

    public final StateHolder positionStart;

    public final StateHolder positionEnd;


    public PlayerState(Host gestureState, RestartScope os, Config config) {
        this.gestureState = gestureState;
        this.os = os;
        this.config = config;
        // The primary TextValue is built first because the EditBuffer takes its inputState, which
        // links the two variants to the same input state object.
        VariantHolder machine = new VariantHolder((byte) 15, false);
        TextValue primary = new TextValue(InputDefaults.EMPTY, TextSpanRange.ZERO, null);
        machine.primary = primary;
        machine.secondary = new EditBuffer(InputDefaults.EMPTY, primary.inputState);
        this.stateMachine = machine;
        this.isPressedFlag = MathUtil.mutableStateOf(false);
        this.elevation = MathUtil.mutableStateOf(new DpValue(0f));
        this.currentItem = MathUtil.mutableStateOf(null);
        this.gestureStateValue = MathUtil.mutableStateOf(SelectionMode.None);
        this.isDragging = MathUtil.mutableStateOf(false);
        this.isExpanded = MathUtil.mutableStateOf(false);
        this.isFocused = MathUtil.mutableStateOf(false);
        this.isHovered = MathUtil.mutableStateOf(false);
        this.isEnabled = MathUtil.mutableStateOf(true);
        this.density = new ConfigDensity(config);
        this.isSwipeable = MathUtil.mutableStateOf(false);
        this.isEditing = MathUtil.mutableStateOf(false);
        // Each position holder gets its own TextSpanRange copied from ZERO, so the start and end
        // never share one instance.
        this.positionStart = MathUtil.mutableStateOf(new TextSpanRange(TextSpanRange.ZERO));
        this.positionEnd = MathUtil.mutableStateOf(new TextSpanRange(TextSpanRange.ZERO));
    }

    public SelectionMode getGestureState() {
        return (SelectionMode) this.gestureStateValue.getValue();
    }

    public boolean isPressed() {
        return (boolean) this.isPressedFlag.getValue();
    }

    public MeasuredNode getActiveTrack() {
        MeasuredNode activeTrack = this.activeTrack;
        // A stored node that has become detached is reported as null, but the field itself is not
        // cleared.
        if (activeTrack == null || !activeTrack.isAttached()) {
            activeTrack = null;
        }
        return activeTrack;
    }

    public CurrentItem getCurrentItem() {
        return (CurrentItem) this.currentItem.getValue();
    }

    /**
     * Wraps the raw offset in a new TextSpanRange on every call, so the holder always receives a
     * fresh object.
     */
    public void setPositionStart(long offset) {
        this.positionStart.setValue(new TextSpanRange(offset));
    }

    public void setPositionEnd(long offset) {
        this.positionEnd.setValue(new TextSpanRange(offset));
    }
}

package unnamed;

public final class PlayerState {

    public Host gestureState;

    public final Platform os;

    public final Config config;

    public final VariantHolder stateMachine;

    public final MutableValue isPressedFlag;

    public final MutableValue elevation;

    public final MutableValue currentItem;

    public final MutableValue gestureStateValue;

    public final MutableValue isDragging;


    public final MutableValue isExpanded;

    public final MutableValue isFocused;

    public final MutableValue isHovered;

    public boolean isReady = true;


    public final MutableValue isEnabled;

    public final DensityProvider density;


    public final MutableValue isSwipeable;

    public final MutableValue isEditing;

    /**
     * The listeners below pass this before the constructor body runs, so they must not read the
     * final fields while being created.
     */
    public Callback callback = new DefaultCallback((byte) 11);

    public final StateListener onStart = new StateListener(this, (byte) 1);

    public final StateListener onEnd = new StateListener(this, (byte) 2);

    public final StateListener onCancel = new StateListener(this, (byte) 3);


    public Input gestureHandler;


    public Selection selected;


    public final Scheduler scheduler = SchedulerFactory.createScheduler();

    public long lastUpdate = ColorConstants.DEFAULT;


    public TrackScope activeTrack;

    public final MutableValue positionStart;

    public final MutableValue positionEnd;


    /**
     * Every boolean flag except isEnabled starts false, and both positions start at
     * PositionValue.ZERO.
     */
    public PlayerState(Host gestureState, Platform os, Config config) {
        this.gestureState = gestureState;
        this.os = os;
        this.config = config;
        VariantHolder machine = new VariantHolder((byte) 15, false);
        PrimaryState primary = new PrimaryState(InputDefaults.EMPTY, PositionValue.ZERO, null);
        machine.primary = primary;
        // The secondary state reuses the primary's inputState, so both views share one input
        // object.
        machine.secondary = new Secondary(InputDefaults.EMPTY, primary.inputState);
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
        this.density = new DensityProvider(config);
        this.isSwipeable = MathUtil.mutableStateOf(false);
        this.isEditing = MathUtil.mutableStateOf(false);
        this.positionStart = MathUtil.mutableStateOf(new PositionValue(PositionValue.ZERO));
        this.positionEnd = MathUtil.mutableStateOf(new PositionValue(PositionValue.ZERO));
    }

    public SelectionMode getGestureState() {
        return (SelectionMode) this.gestureStateValue.getValue();
    }

    public boolean isPressed() {
        return (boolean) this.isPressedFlag.getValue();
    }

    /**
     * A stored track that is no longer attached is reported as null, so callers never see a
     * detached track.
     */
    public TrackScope getActiveTrack() {
        TrackScope activeTrack = this.activeTrack;
        if (activeTrack == null || !activeTrack.isAttached()) {
            activeTrack = null;
        }
        return activeTrack;
    }

    public Item getCurrentItem() {
        return (Item) this.currentItem.getValue();
    }

    /**
     * A new PositionValue is stored on every call, so the state holder always receives a fresh
     * object even for an equal offset.
     */
    public void setPositionStart(long offset) {
        this.positionStart.setValue(new PositionValue(offset));
    }

    public void setPositionEnd(long offset) {
        this.positionEnd.setValue(new PositionValue(offset));
    }
}

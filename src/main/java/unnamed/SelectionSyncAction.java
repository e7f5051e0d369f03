/*
 * Makes the given node the player state's active track, on the state and on its current item if
 * any. When selectionMode is set, it then updates the selection controller and the expanded,
 * focused and hovered flags according to the gesture state, calls ListUtils.update, and reports
 * the track's bounds to the selection session's listener.
 */
package unnamed;

public final class SelectionSyncAction implements Callback {

	public final PlayerState state;
	public final boolean selectionMode;
	public final WindowInfo source;
	public final SelectionController controller;
	public final TextValue selectionState;
	public final SyncHandler syncHandler;

	public SelectionSyncAction(PlayerState state, boolean selectionMode, WindowInfo source, SelectionController controller, TextValue selectionState, SyncHandler syncHandler) {
		this.state = state;
		this.selectionMode = selectionMode;
		this.source = source;
		this.controller = controller;
		this.selectionState = selectionState;
		this.syncHandler = syncHandler;
	}

	@Override
	public final Object invoke(Object obj) {
		MeasuredNode activeTrack = (MeasuredNode) obj;
		PlayerState playerState = this.state;
		playerState.activeTrack = activeTrack;
		CurrentItem currentItem = playerState.getCurrentItem();
		if (currentItem != null) {
			currentItem.track = activeTrack;
		}
		if (this.selectionMode) {
			SelectionMode gestureState = playerState.getGestureState();
			SelectionMode selectionMode = SelectionMode.Selection;
			SyncHandler handler = this.syncHandler;
			TextValue selection = this.selectionState;
			SelectionController controller = this.controller;
			// In Selection mode the controller is activated only when both isDragging and the
			// source's loadingState are true; source must then be a LoadingStateHolder or the cast
			// fails.
			if (gestureState == selectionMode) {
				if (!((Boolean) playerState.isDragging.getValue()).booleanValue() || !((Boolean) ((LoadingStateHolder) this.source).loadingState.getValue()).booleanValue()) {
					controller.deactivate();
				} else {
					controller.activate();
				}
				playerState.isExpanded.setValue(Boolean.valueOf(Sets.isVisible(controller, true)));
				playerState.isFocused.setValue(Boolean.valueOf(Sets.isVisible(controller, false)));
				playerState.isHovered.setValue(TextRanges.isCollapsed(selection.selection));
			} else if (playerState.getGestureState() == SelectionMode.Cursor) {
				playerState.isHovered.setValue(Boolean.valueOf(Sets.isVisible(controller, true)));
			}
			ListUtils.update(playerState, selection, handler);
			CurrentItem currentItem2 = playerState.getCurrentItem();
			if (currentItem2 != null) {
				SelectionSession session = playerState.selected;
				// Bounds reach the listener only with a session, a pressed state, a ready track, a
				// container track, and the session being its registry's current one.
				if (session != null && playerState.isPressed()) {
					MeasuredNode track = currentItem2.track;
					if (track != null && track.isReady()) {
						MeasuredNode container = currentItem2.containerTrack;
						if (container != null) {
							TextLayoutHolder content = currentItem2.content;
							TrackFunction trackFunction = new TrackFunction(track, (byte) 4);
							Bounds bounds = StateFactory.boundsOf(track);
							Bounds relativeBounds = track.boundsRelativeTo(container, false);
							if (Equality.areEqual((SelectionSession) session.registry.current.get(), session)) {
								session.listener.onBoundsChanged(selection, handler, content, trackFunction, bounds, relativeBounds);
							}
						}
					}
				}
			}
		}
		return UnitValue.INSTANCE;
	}
}

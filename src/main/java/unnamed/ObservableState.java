package unnamed;

/** Node that reports each changed value to its listener. */
public final class ObservableState extends Config implements ValueListener {
  public StateValue value;
  public Callback listener;

  @Override
  public final void setValue(StateValue newValue) {
    // Equal values are ignored, so setting the same value again never notifies the listener twice.
    if (!Equality.areEqual(this.value, newValue)) {
      this.value = newValue;
      this.listener.invoke(newValue);
    }
  }
}

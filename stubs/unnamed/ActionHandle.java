// Stand-in for a renamed merged node class (by kind) that SwitchFunction kinds 4, 18 and 19 create for their action: it keeps the action and its kind.
package unnamed;

public final class ActionHandle {
    public final Object action;
    public final byte kind;

    public ActionHandle(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }
}

// Stand-in for a renamed entry of a by-tag call registry (TagCallCanceler): the call's pending work and the holder of its async call.
package unnamed;

public class CallEntry {
    public Task pendingCall;
    public final Ref holder = new Ref();
}

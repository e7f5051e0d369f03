// Stand-in for Compose runtime's Operation: a recorded change with its int and object argument counts, run later against the applier and slot writer.
package unnamed;

public abstract class Operation {
    public final int ints;
    public final int objects;
    public final int flags;

    public Operation(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    /** Operation.execute(arguments, applier, slots, rememberManager, errorContext). */
    public abstract void measure(OperationArgContainer arguments, gh applier, m83 slots, wu2 rememberManager, OperationErrorContext errorContext);
}

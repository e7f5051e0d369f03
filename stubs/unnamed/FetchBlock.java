// Stand-in for DataStore's internal read request (renamed): a mode flag and an optional argument.
package unnamed;

public final class FetchBlock {
    public final int mode;
    public final Object argument;

    public FetchBlock(int mode, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }
}

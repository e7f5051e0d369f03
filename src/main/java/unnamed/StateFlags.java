/*
 * Plain mutable holder of one int and three boolean flags.
 */
package unnamed;

public final class StateFlags {
    public int value;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
}

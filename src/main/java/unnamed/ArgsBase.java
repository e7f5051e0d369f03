/*
 * Abstract holder of a string array with initialized and dirty flags.
 */
package unnamed;

public abstract class ArgsBase {

    public String[] values;

    public boolean initialized;

    public boolean dirty;

}

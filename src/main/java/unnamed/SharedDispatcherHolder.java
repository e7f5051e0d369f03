/*
 * Holds one shared local key built from default factory kind 26.
 */
package unnamed;

public abstract class SharedDispatcherHolder {
    public static final LocalKey dispatcher = new LocalKey(new DefaultValueFactory((byte) 26), (byte) 0);
}

/*
 * Holds one shared default ChannelConfig, created once at class initialization.
 */
package unnamed;

public abstract class DefaultChannelHolder {

  public static final ChannelConfig DEFAULT_CHANNEL = new ChannelConfig(new ChannelFactory((byte)0), (byte)1);
}

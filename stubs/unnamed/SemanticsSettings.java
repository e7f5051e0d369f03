// Stand-in for Compose ui.semantics' SemanticsConfiguration (renamed): gathered properties plus the clearing and merging flags.
package unnamed;

public class SemanticsSettings implements SemanticsReceiver {
    public final java.util.LinkedHashMap<Object, Object> props = new java.util.LinkedHashMap<>();
    public boolean clearing;
    public boolean merging;

    @Override
    public void set(Object key, Object value) {
        props.put(key, value);
    }
}

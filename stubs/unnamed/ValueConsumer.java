// Stand-in for androidx.core's Consumer as media3's event dispatch uses it (renamed): accepts one listener.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}

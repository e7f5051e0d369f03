// Stand-in for the renamed event a TimedEventListener receives with its time; nothing reads into it.
package unnamed;

public class TimedEvent {
}

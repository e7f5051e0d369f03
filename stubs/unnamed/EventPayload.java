// Stand-in for the renamed payload that comes with a MediaEvent; nothing reads into it.
package unnamed;

public class EventPayload {
}

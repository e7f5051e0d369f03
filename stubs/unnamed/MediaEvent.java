// Stand-in for the renamed media event a MediaEventListener receives; nothing reads into it.
package unnamed;

public class MediaEvent {
}

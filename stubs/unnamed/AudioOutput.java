// Stand-in for media3's DefaultAudioSink (renamed), the part the routing listener reads: its capabilities receiver.
package unnamed;

public class AudioOutput {
    public CapabilitiesReceiver capabilitiesReceiver;
}

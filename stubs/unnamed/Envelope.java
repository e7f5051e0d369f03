// Stand-in for media3's LoadEventInfo (renamed): describes one load of media data.
package unnamed;

public class Envelope {
}

// Stand-in for media3's SingleSampleMediaPeriod (renamed), what its sample stream reads: the format, the event dispatcher, and the one loaded sample.
package unnamed;

public class SampleOwner {
    public Format format;
    public LoadDispatcher events;
    public boolean loadingFinished;
    public byte[] sampleData;
    public int sampleSize;
}

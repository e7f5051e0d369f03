// Stand-in for media3's MediaPeriod (renamed) as a media source hands it out and takes it back; it declares nothing the code uses (LoadableSource holds the loading calls).
package unnamed;

public interface MediaPeriod {
}

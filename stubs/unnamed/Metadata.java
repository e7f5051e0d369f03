// Stand-in for media3's MediaLoadData (renamed): describes the data a load was for.
package unnamed;

public class Metadata {
}

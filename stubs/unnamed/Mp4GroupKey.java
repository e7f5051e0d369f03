// Stand-in for media3's Metadata.Entry (renamed); one entry of a track's metadata; its members all have defaults, none is called here.
package unnamed;

public interface Mp4GroupKey {
}

// Stand-in for Coil's SizeResolver (renamed, short name): resolves the size an image is decoded at.
package unnamed;

public interface a03 {
}

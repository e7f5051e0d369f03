// Stand-in for an obfuscated library interface (short name) that SeriesSource extends; it declares nothing the code uses.
package unnamed;

public interface vr1 {
}

// Stand-in for a renamed library class whose current instance AppVariant keeps in a static field (nothing here reads it).
package unnamed;

public final class ds2 {
}

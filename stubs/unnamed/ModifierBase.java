// Stand-in for a renamed library base class that BaseSizeModifier extends; it declares nothing the code uses.
package unnamed;

public abstract class ModifierBase {
}

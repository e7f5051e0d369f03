/*
 * Abstract subtype of ModifierBase; it declares no members of its own.
 */
package unnamed;

public abstract class BaseSizeModifier extends ModifierBase {

}

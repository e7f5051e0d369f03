/*
 * Declares an abstract subclass of Spacer that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSlot extends Spacer {}

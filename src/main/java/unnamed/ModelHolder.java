/*
 * Mutable holder for one ModelState reference, which starts as null.
 */
package unnamed;

public final class ModelHolder {
    public ModelState model;
}

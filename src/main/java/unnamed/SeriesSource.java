/*
 * Extends vr1 with one accessor, getSeries, which returns a uc2.
 */
package unnamed;

public interface SeriesSource extends vr1 {
   uc2 getSeries();
}

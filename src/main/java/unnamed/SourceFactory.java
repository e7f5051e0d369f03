/*
 * Extends ConfigProvider with one method that takes a measure scope, a lookahead measurable and
 * constraints passed as a long, and returns a LayoutResult.
 */
package unnamed;

public interface SourceFactory extends ConfigProvider {
    LayoutResult createPeriod(LayoutScope measureScope, LookaheadMeasurable lookaheadMeasurable, long constraints);
}

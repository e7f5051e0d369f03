// Stand-in for Compose ui.layout's Measurable (renamed; also spelled Measurable in callers): a child a measure policy measures.
package unnamed;

public interface LookaheadMeasurable extends MeasurableChild {
    DrawTarget measure(long constraints);
}

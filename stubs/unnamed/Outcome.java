// Stand-in for a renamed sealed result (success with value and meta, or another outcome) that a Selector maps.
package unnamed;

public abstract class Outcome {
}

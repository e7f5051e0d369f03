// Stand-in for Compose animation-core's FiniteAnimationSpec as a transition's spec function gives it (renamed).
package unnamed;

public interface MotionSpec {
}

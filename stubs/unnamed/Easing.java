// Stand-in for Compose animation's Easing (renamed method apply = transform): maps an animation fraction.
package unnamed;

public interface Easing {
    float apply(float fraction);
}

// Stand-in for a renamed Compose internal that ServiceHolder wraps; only a type here.
package unnamed;

public interface ServiceSource {
}

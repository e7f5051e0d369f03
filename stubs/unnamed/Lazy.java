// Stand-in for Compose runtime's State<T> under the name ContentRenderer types its states by; StateHolder implements it.
package unnamed;

public interface Lazy extends ValueSource {
}

// Stand-in for Compose runtime's State<T> under the name ComposeLambda types its states by; StateHolder implements it.
package unnamed;

public interface State extends ValueSource {
}

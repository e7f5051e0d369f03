/*
 * stateless subclass whose single shared INSTANCE is created once, when the class loads.
 */
package unnamed;

// shared singleton instance
public final class EmptyStub extends PlayerComposables {

    public final static EmptyStub INSTANCE = new EmptyStub();

}

package unnamed;

/**
 * A Binding that can be attached to a coroutine context and an owner, and returns a Binding.
 */
public interface Attachable extends Binding {
    Binding attach(CoroutineContext coroutineContext, int bits, Owner owner);
}

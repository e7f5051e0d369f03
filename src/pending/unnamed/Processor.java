package unnamed;

/**
 * process gets the runnable together with a Continuation2 and returns an Object.
 */
public interface Processor {

    Object process(final Object runnable, final Continuation2 continuation);
}

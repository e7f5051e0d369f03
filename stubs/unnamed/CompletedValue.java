// Stand-in for kotlinx.coroutines' JobSupport.Finishing (renamed): a job that is completing, with its root cause when it failed.
package unnamed;

public class CompletedValue {
    private final Throwable rootCause;

    public CompletedValue(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    public Throwable getException() {
        return rootCause;
    }
}

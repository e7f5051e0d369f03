// Stand-in for kotlinx.coroutines' DispatchedTask (renamed): a task an event loop runs.
package unnamed;

public interface DispatchedTask extends Runnable {
}

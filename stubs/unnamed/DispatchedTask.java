// Stand-in for kotlinx.coroutines' DispatchedTask (renamed; once the short name al0): a task an event loop runs.
package unnamed;

public interface DispatchedTask extends Runnable {
}

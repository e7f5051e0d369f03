// Stand-in for kotlinx.coroutines' DispatchedTask (renamed): a task an event loop runs.
package unnamed;

public interface al0 extends Runnable {
}

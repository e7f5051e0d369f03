/*
 * Coroutine context element registered under CoroutineExceptionHandler.Key whose handleException
 * does nothing, so uncaught coroutine exceptions that reach it are dropped without logging.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  private volatile Object _preHandler = this;

  public CoroutineErrorHandler() {
    super(CoroutineExceptionHandler.Key);
  }

  /** Ignores every exception. */
  @Override
  public final void handleException(CoroutineContext context, Throwable throwable) {
  }

}

package unnamed;

public final class CoroutineErrorHandler extends ContextElement implements ErrorHandler {
  private volatile Object _preHandler = this;

  public CoroutineErrorHandler() {
    // The element is identified by AppVariant.HANDLER_KEY.
    super(AppVariant.HANDLER_KEY);
  }

  /** Ignores every exception. */
  @Override
  public final void handleException(CoroutineContext context, Throwable throwable) {
  }

}

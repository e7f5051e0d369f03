package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Motion duration scale that follows the global "animator_duration_scale" setting.
 */
public final class AnimatorDurationScale implements MotionDurationScale {
	public CoroutineScope scope;
	public ExceptionHandlerJob job;
	public final Context context;
	public final FloatState scaleFactor;

	public AnimatorDurationScale(Context context) {
		super();
		this.context = context;
		this.scaleFactor = new FloatState(1.0F);
	}

	@Override
	public final float getScale() {
		if (this.job == null) {
			Context context = this.context;
			Table cache = Caches.INSTANCE;
			ScaleValue scaleState;
			synchronized (cache) {
				Object cached = cache.get(context);
				if (cached == null) {
					ContentResolver contentResolver = context.getContentResolver();
					Uri uri = Settings.Global.getUriFor("animator_duration_scale");
					Channel channel = ChannelFactory.create(-1, 6, null);
					Handler handler = Handler.createAsync(Looper.getMainLooper());
					SettingsSender sender = new SettingsSender(channel, handler);
					SettingsObserver observer = new SettingsObserver(contentResolver, uri, sender, channel, context, null);
					SettingFlow flow = new SettingFlow(observer);
					ParentJob parentJob = SharedUtils.createDefaultHolder();
					CoroutineDispatcher dispatcher = CoroutinesContinuationFactory.defaultDispatcher;
					CoroutineContext scopeContext = CoroutineHelpers.plus(parentJob, MainDispatcherHolder.dispatcher);
					ScaleLimits limits = new ScaleLimits(0L, Long.MAX_VALUE);
					Float initial = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
					ContextPair sharing = CoroutineHelpers.configureSharing(flow, 1);
					MutableState flowState = MutableStates.of(initial);
					CoroutineContext sharingContext = (CoroutineContext) sharing.context;
					Starter upstream = (Starter) sharing.upstream;
					StartMode startMode;
					if (limits.equals(Defaults.eager)) {
						startMode = StartMode.DEFAULT;
					} else {
						startMode = StartMode.UNDISPATCHED;
					}

					ScaleCollector collector = new ScaleCollector(limits, upstream, flowState, initial, null);
					CoroutineContext launchContext = CoroutinesKt.withDispatcher(scopeContext, sharingContext, true);
					CoroutineDispatcher fallback = CoroutinesContinuationFactory.defaultDispatcher;
					if (launchContext != fallback && launchContext.get(JobKey.key) == null) {
						launchContext = launchContext.plus(fallback);
					}

					AbstractCoroutine coroutine;
					if (startMode == StartMode.LAZY) {
						coroutine = new LazyCoroutine(launchContext, collector);
					} else {
						coroutine = new ExceptionHandlerJob(launchContext, true);
					}

					coroutine.start(startMode, coroutine, collector);
					cached = new ReadOnlyState(flowState);
					cache.put(context, cached);
				}
				scaleState = (ScaleValue) cached;
			}

			float floatValue = ((Number) scaleState.getValue()).floatValue();
			this.scaleFactor.set(floatValue);
			CoroutineScope scope = this.scope;
			if (scope == null) {
				Checks.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
				return 0.0F;
			}

			this.job = CoroutinesKt.launch(scope, null, null, new ScaleUpdater(scaleState, this, null, (byte) 22), 3);
		}

		return this.scaleFactor.getValue();
	}

	@Override
	public final Object fold(Function2 operation, Object initial) {
		return operation.invoke(initial, this);
	}

	@Override
	public final ContextElement get(ContextKey key) {
		return CoroutineHelpers.get(this, key);
	}

	@Override
	public final CoroutineContext minusKey(ContextKey key) {
		return CoroutineHelpers.minusKey(this, key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return CoroutineHelpers.plus(this, context);
	}
}

/*
 * Keeps a motion duration scale in step with the system's global animator duration scale setting.
 * The first getScale call looks up a shared per-context StateFlow in a synchronized cache, or
 * builds one. A new flow is seeded from Settings.Global and fed by a content observer on that
 * setting. The current value is then copied into scaleFactor, and an updater coroutine is launched
 * in scope to follow later changes. scope must be assigned before that first call. The
 * CoroutineContext methods delegate to helpers so the object can sit in a coroutine context as a
 * single element.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Motion duration scale that follows the global "animator_duration_scale" setting.
 */
public final class AnimatorDurationScale implements MotionDurationScale {
	/**
	 * Assigned from outside the class and read only by the first getScale call, which launches the
	 * updater in it; if it is still null at that point, getScale returns 0 and leaves job unset.
	 */
	public CoroutineScope scope;
	/**
	 * Stays null until the updater is launched; once it is set, getScale skips all setup and just
	 * reads scaleFactor.
	 */
	public Job job;
	public final Context context;
	/**
	 * Starts at 1.0, the neutral scale, until the first getScale copies in the real setting.
	 */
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
			StateFlow scaleState;
			// Holding the cache lock makes concurrent first calls for the same context create only
			// one observer and flow; later callers reuse the cached one.
			synchronized (cache) {
				Object cached = cache.get(context);
				if (cached == null) {
					ContentResolver contentResolver = context.getContentResolver();
					Uri uri = Settings.Global.getUriFor("animator_duration_scale");
					Channel channel = ChannelFactory.create(-1, 6, null);
					// Observer callbacks are posted asynchronously to the main looper's handler,
					// which feeds them into the channel.
					Handler handler = Handler.createAsync(Looper.getMainLooper());
					SettingsSender sender = new SettingsSender(channel, handler);
					SettingsObserver observer = new SettingsObserver(contentResolver, uri, sender, channel, context, null);
					SettingFlow flow = new SettingFlow(observer);
					CompletableJob parentJob = SharedUtils.createDefaultHolder();
					CoroutineDispatcher dispatcher = CoroutinesContinuationFactory.defaultDispatcher;
					CoroutineContext scopeContext = CoroutineHelpers.plus(parentJob, DispatcherProvider.main);
					ScaleLimits limits = new ScaleLimits(0L, Long.MAX_VALUE);
					// The seed value is read synchronously, with 1.0 when the setting is absent,
					// so the state has a real value before the observer emits anything.
					Float initial = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
					ContextPair sharing = CoroutineHelpers.configureSharing(flow, 1);
					MutableState flowState = StateFactory.create(initial);
					CoroutineContext sharingContext = (CoroutineContext) sharing.context;
					Flow upstream = (Flow) sharing.upstream;
					CoroutineStart startMode;
					// The limits here are always (0, Long.MAX_VALUE), so the start mode depends
					// only on whether that equals Defaults.eager.
					if (limits.equals(Defaults.eager)) {
						startMode = CoroutineStart.DEFAULT;
					} else {
						startMode = CoroutineStart.UNDISPATCHED;
					}

					ScaleCollector collector = new ScaleCollector(limits, upstream, flowState, initial, null);
					CoroutineContext launchContext = CoroutinesKt.withDispatcher(scopeContext, sharingContext, true);
					CoroutineDispatcher fallback = CoroutinesContinuationFactory.defaultDispatcher;
					// The default dispatcher is added only when the merged context is not already
					// that dispatcher and has no element under JobKey.key.
					if (launchContext != fallback && launchContext.get(JobKey.key) == null) {
						launchContext = launchContext.plus(fallback);
					}

					AbstractCoroutine coroutine;
					if (startMode == CoroutineStart.LAZY) {
						coroutine = new LazyCoroutine(launchContext, collector);
					} else {
						coroutine = new ExceptionHandlerJob(launchContext, true);
					}

					coroutine.start(startMode, coroutine, collector);
					// The read-only wrapper over flowState is what gets cached, so every instance
					// for this context shares one flow.
					cached = new ReadOnlyState(flowState);
					cache.put(context, cached);
				}
				scaleState = (StateFlow) cached;
			}

			// Copying the current value right away means this first call returns the live setting
			// rather than the initial 1.0.
			float floatValue = ((Number) scaleState.getValue()).floatValue();
			this.scaleFactor.set(floatValue);
			CoroutineScope scope = this.scope;
			if (scope == null) {
				Checks.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
				return 0.0F;
			}

			// Storing the launched job makes this setup run at most once per instance; later
			// updates reach scaleFactor through ScaleUpdater.
			this.job = CoroutinesKt.launch(scope, null, null, new ScaleUpdater(scaleState, this, null, (byte) 22), 3);
		}

		return this.scaleFactor.getValue();
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		return CoroutineHelpers.get(this, key);
	}

	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key) {
		return CoroutineHelpers.minusKey(this, key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return CoroutineHelpers.plus(this, context);
	}
}

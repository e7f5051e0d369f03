// Stand-in for Compose runtime's EffectsKt (LaunchedEffect, DisposableEffect, SideEffect, rememberCoroutineScope; renamed holder).
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Effects {
    private Effects() {
    }

    /** Runs effect after every composition of this call site. */
    public static void SideEffect(Function0 effect, ScopeState composer, int changed) {
        composer.recordSideEffect(effect);
    }

    /** Launches block (a suspend (CoroutineScope) lambda) on the main thread when it enters or key changes; cancels it when it leaves. */
    public static void LaunchedEffect(Object key, Function2 block, ScopeState composer, int changed) {
        LaunchedEffect(new Object[] {key}, block, composer, changed);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2 block, ScopeState composer, int changed) {
        LaunchedEffect(new Object[] {key1, key2}, block, composer, changed);
    }

    public static void LaunchedEffect(Object[] keys, Function2 block, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1371986847);
        boolean invalid = false;
        for (Object key : keys) {
            invalid |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == EmptyMarker.VALUE) {
            composer.updateRememberedValue(new LaunchedTask(block));
        }
        composer.end(false);
    }

    /** Runs effect (DisposableEffectScope -> DisposableEffectResult) when it enters or key changes; disposes the result when it leaves. */
    public static void DisposableEffect(Object key, Function1 effect, ScopeState composer, int changed) {
        DisposableEffect(new Object[] {key}, effect, composer, changed);
    }

    public static void DisposableEffect(Object[] keys, Function1 effect, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1239538271);
        boolean invalid = false;
        for (Object key : keys) {
            invalid |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == EmptyMarker.VALUE) {
            composer.updateRememberedValue(new DisposableTask(effect));
        }
        composer.end(false);
    }

    /** BackHandler(enabled, onBack): while this call site stays and enabled is true, back calls onBack (the latest one). */
    public static void BackHandler(boolean enabled, Function0 onBack, ScopeState composer, int changed) {
        composer.startReplaceGroup(-361453782);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new BackTask(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b));
            composer.updateRememberedValue(remembered);
        }
        BackTask task = (BackTask) remembered;
        task.enabled[0] = enabled;
        task.onBack = onBack;
        composer.end(false);
    }

    static final class BackTask implements RememberObserver {
        final Object context;
        final Boolean[] enabled = {Boolean.TRUE};
        Function0 onBack;
        final Object[] handler = {enabled, (Function0) () -> onBack.invoke()};

        BackTask(Object context) {
            this.context = context;
        }

        @Override
        public void onRemembered() {
            // Registers nothing unless the consumed value is a ComposeActivityBase; the activity
            // library's BackHandler instead adds a callback to the OnBackPressedDispatcher of its
            // owner local and fails when no owner is provided.
            if (context instanceof ComposeActivityBase) {
                ((ComposeActivityBase) context).addBackHandler(handler);
            }
        }

        @Override
        public void onForgotten() {
            if (context instanceof ComposeActivityBase) {
                ((ComposeActivityBase) context).removeBackHandler(handler);
            }
        }

        @Override
        public void onAbandoned() {
        }
    }

    /** A CoroutineScope on the main thread that lives as long as the call site. */
    public static CoroutineScope rememberCoroutineScope(ScopeState composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new ScopeHolder();
            composer.updateRememberedValue(remembered);
        }
        return ((ScopeHolder) remembered).scope;
    }

    static final class LaunchedTask implements RememberObserver {
        private final Function2 block;
        private Job job;

        LaunchedTask(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            // Launches on a new parentless scope over Dispatchers.Main, unlike Compose, which
            // launches in the composition's own coroutine context.
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
                job = null;
            }
        }

        @Override
        public void onAbandoned() {
        }
    }

    /** The receiver of a DisposableEffect body (Compose's DisposableEffectScope). */
    public static final class DisposableTask implements RememberObserver {
        private final Function1 effect;
        private Object result;

        DisposableTask(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = effect.invoke(this);
        }

        @Override
        public void onForgotten() {
            if (result instanceof DisposableEffectResult) {
                ((DisposableEffectResult) result).dispose();
            }
            result = null;
        }

        @Override
        public void onAbandoned() {
        }
    }

    static final class ScopeHolder implements RememberObserver {
        /**
         * A parentless SupervisorJob over Dispatchers.Main; Compose uses a plain child Job of the
         * composition's coroutine context, so here one failed coroutine does not cancel its
         * siblings.
         */
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }

        @Override
        public void onAbandoned() {
        }
    }
}

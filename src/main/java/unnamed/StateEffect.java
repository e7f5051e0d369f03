/*
 * A one-argument callback that runs as a disposable effect in two ways, picked by `kind`, which
 * the constructor sets. Kind 0 registers an activity-result callback under `key`, delivers any
 * result already pending for that key, stores a launcher in the holder and returns a dispose
 * handle. Kind 1 adds a popup view to its window manager, applies its parameters and returns a
 * dispose handle for the popup. Both constructors fill the same five fields, but each reads them
 * as different types.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class StateEffect extends LambdaBase implements Callback {
    public final byte kind;
    public final Object owner;
    public final Object target;
    public final String key;
    public final Object registration;
    public final Object extra;

    public StateEffect(LauncherHolder holder, ResultRegistry registry, String key, ComposeHelpers composeHelpers, StateHolder currentCallback) {
        // The super call passes an arity of 1, which matches the single argument that invoke
        // takes.
        super(1);
        this.kind = (byte) 0;
        this.owner = holder;
        this.target = registry;
        this.key = key;
        this.registration = composeHelpers;
        this.extra = currentCallback;
    }

    public StateEffect(PopupLayout popup, Function0 function0, PopupProperties properties, String key, LayoutDirection layoutDirection) {
        super(1);
        this.kind = (byte) 1;
        this.owner = popup;
        this.target = function0;
        this.registration = properties;
        this.key = key;
        this.extra = layoutDirection;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object extra = this.extra;
        String key = this.key;
        Object registration = this.registration;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                DisposableScope scope = (DisposableScope) arg;
                LauncherHolder holder = (LauncherHolder) owner;
                ResultRegistry registry = (ResultRegistry) target;
                ComposeHelpers composeHelpers = (ComposeHelpers) registration;
                StateHolder currentCallback = (StateHolder) extra;
                ResultCallback callback = new ResultCallback(currentCallback, (byte) 0);
                Bundle bundle = registry.pendingResults;
                // The callback is stored before pending results are checked, so a result delivered
                // here finds its registration in place.
                registry.registerKey(key);
                registry.callbacks.put(key, new CallbackEntry(callback, composeHelpers));
                LinkedHashMap parsedResults = registry.parsedPendingResults;
                // A pending result that was already parsed is removed before it is delivered, so
                // it reaches the callback only once.
                if (parsedResults.containsKey(key)) {
                    Object parsed = parsedResults.get(key);
                    parsedResults.remove(key);
                    callback.onResult(parsed);
                }
                // A raw activity result saved in the bundle is converted by composeHelpers with
                // its result code, and is removed from the bundle first for the same reason.
                ActivityResultData pending = (ActivityResultData) ExportResult.readFromBundle(key, bundle);
                if (pending != null) {
                    bundle.remove(key);
                    int resultCode = pending.resultCode;
                    callback.onResult(composeHelpers.handleActivityResult(pending.data, resultCode));
                }
                // The launcher is set only after registration, so it launches through the key that
                // now holds this callback.
                holder.launcher = new RegisteredLauncher(registry, key, composeHelpers, (byte) 1);
                return new DisposeHandle(holder, (byte) 0);
            default:
                DisposableScope popupScope = (DisposableScope) arg;
                PopupLayout popup = (PopupLayout) owner;
                // The view is added to the window before updateParameters runs with the callback,
                // properties, key and layout direction.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.updateParameters((Function0) target, (PopupProperties) registration, key, (LayoutDirection) extra);
                return new DisposeHandle(popup, (byte) 2);
        }
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The state a screen is built from: the app-wide part (app: the active UI strings) and the
 * screen's edit hook, which MutateTask kind 0 runs on a state the screen hands it.
 */
public final class ScreenModel {
    public final App app;
    public final Function1 onMutate;

    public ScreenModel(App app, Function1 onMutate) {
        this.app = app;
        this.onMutate = onMutate;
    }

    /** App-wide state: providerState holds the active UiStrings. */
    public static final class App {
        public final StateHolder providerState;

        public App(StateHolder providerState) {
            this.providerState = providerState;
        }
    }
}

// Stand-in: a parameter type of ScreenContent.render (the composable ScreenContentRestart restarts), which is in no file of the app, a type that appears in no other file of the app; nothing tells its members.
package unnamed;

public class ScreenConfig {
}

// Stand-in: the handle that DispatchAction hands to Paths.render and ListUtils.render (composables in no file of the app), a type that appears in no other file of the app; nothing tells its members.
package unnamed;

public class MutexHandle {
}

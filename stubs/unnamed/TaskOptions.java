// Stand-in: a parameter type of ExportResult.launch and ResultBase.execute, the composables BoundTaskInvoker and ExtendedTaskInvoker restart, which are in no file of the app, a type that appears in no other file of the app; nothing tells its members.
package unnamed;

public class TaskOptions {
}

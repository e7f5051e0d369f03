// Stand-in for a renamed no-argument callback (a Function0: StorageScreenKt's init and activate lambdas, SwitchFunction kind 4's target).
package unnamed;

public interface Action extends kotlin.jvm.functions.Function0 {
}

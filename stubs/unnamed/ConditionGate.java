// Stand-in for media3's ConditionVariable (renamed); hands on to android.os.ConditionVariable.
package unnamed;

public class ConditionGate extends android.os.ConditionVariable {
}

// Stand-in for an obfuscated shared-flow state (short name xs0) a SuspendContinuation frame keeps; nothing reads into it.
package unnamed;

public class xs0 {
}

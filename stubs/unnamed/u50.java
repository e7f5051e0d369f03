// Stand-in for an obfuscated state flow (short name u50) a SuspendContinuation frame keeps; nothing reads into it.
package unnamed;

public class u50 {
}

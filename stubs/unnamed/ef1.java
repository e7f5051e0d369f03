// Stand-in for an obfuscated channel (short name ef1) a SuspendContinuation frame keeps; nothing reads into it.
package unnamed;

public class ef1 {
}

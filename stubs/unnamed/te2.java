// Stand-in for an obfuscated state holder (short name te2) a SuspendContinuation frame keeps; nothing reads into it.
package unnamed;

public class te2 {
}

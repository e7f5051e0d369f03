// Stand-in for Compose ui's inlined compositeKeyHash update of a new or reused node (renamed holder).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeHashes {
    private NodeHashes() {
    }

    /** Writes the key hash (setHash) when inserting or changed, and runs the init step (applyHash) on a new node. */
    public static void updateHash(int hash, ScopeState composer, Function2 setHash, ScopeState applier, Function2 applyHash) {
        IntHelper.set(setHash, composer, hash);
        IntHelper.applyHash(applier, applyHash);
    }
}

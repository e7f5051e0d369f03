// Stand-in for kotlinx.coroutines.flow's AbstractSharedFlow (renamed, obfuscated); hands on to kotlinx's shared-flow base.
package unnamed;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class p1 extends AbstractSharedFlow {
}

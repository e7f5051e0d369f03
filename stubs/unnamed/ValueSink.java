// Stand-in for kotlinx.coroutines.flow.FlowCollector (renamed): the sink a flow emits into.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueSink extends FlowCollector<Object> {
}

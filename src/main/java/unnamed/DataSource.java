/*
 * Contract that builds a DataRequest from a URI and a Function0, tests hints, and supplies headers
 * and values.
 */
package unnamed;

import java.util.Map;

public interface DataSource {

    DataRequest createRequest(final String uri, final kotlin.jvm.functions.Function0 fragmentManager);

    boolean accepts(final Object hint);

    Object getValue(final String scroll);

    Map getHeaders();

}

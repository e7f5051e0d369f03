package unnamed;

import java.util.Map;

/**
 * Creates DataRequest objects for URIs and exposes cached values and headers.
 */
public interface DataSource {

    DataRequest createRequest(final String uri, final ValueProvider fragmentManager);

    boolean isCached(final Object hint);

    Object getValue(final String scroll);

    Map getHeaders();

}

// Stand-in for media3's DefaultMediaSourceFactory (renamed): makes sources that read through the given DataSource.Factory.
package unnamed;

public final class HttpSourceFactory {
    /** The DataSource.Factory; null means plain HTTP with media3's defaults. */
    public final Object dataSourceFactory;

    public HttpSourceFactory(Object dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The HTTP settings the sources use: {userAgent, connectTimeoutMs, readTimeoutMs}. */
    final Object[] httpSettings() {
        Object source = dataSourceFactory instanceof DataSourceFactory ? ((DataSourceFactory) dataSourceFactory).createSource() : null;
        if (source instanceof RoutingByteSource) source = ((RoutingByteSource) source).networkSource;
        if (source instanceof NetworkSourceFactory.HttpByteSource) {
            NetworkSourceFactory.HttpByteSource http = (NetworkSourceFactory.HttpByteSource) source;
            return new Object[] {http.userAgent, http.connectTimeoutMs, http.readTimeoutMs};
        }
        return new Object[] {null, 8000, 8000};
    }
}

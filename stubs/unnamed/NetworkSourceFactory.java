// Stand-in for media3's DefaultHttpDataSource.Factory (renamed; PlayerActivity says HttpConfig, PlayerFactory HttpOptions): the HTTP settings of the player's sources.
package unnamed;

public final class NetworkSourceFactory implements DataSourceFactory {
    public boolean allowCrossProtocolRedirects;
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;
    public String userAgent;

    @Override
    public ByteSource createSource() {
        return new HttpByteSource(this);
    }

    /** An HTTP source with a copy of the factory's settings. */
    public static final class HttpByteSource implements ByteSource {
        public final boolean allowCrossProtocolRedirects;
        public final int connectTimeoutMs;
        public final int readTimeoutMs;
        public final String userAgent;

        public HttpByteSource(NetworkSourceFactory factory) {
            this.allowCrossProtocolRedirects = factory.allowCrossProtocolRedirects;
            this.connectTimeoutMs = factory.connectTimeoutMs;
            this.readTimeoutMs = factory.readTimeoutMs;
            this.userAgent = factory.userAgent;
        }
    }
}

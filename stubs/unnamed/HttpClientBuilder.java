// Stand-in for okhttp3.OkHttpClient.Builder (renamed); collects the settings and hands them to the real builder.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /** Follow redirects (OkHttp's default true). */
    public boolean followRedirects = true;
    /** Retry on connection failure (OkHttp's default true). */
    public boolean wakeClient = true;

    /** Connect timeout in seconds. */
    public HttpClientBuilder connectTimeout(long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    /** Read timeout in seconds. */
    public HttpClientBuilder readTimeout(long seconds) {
        builder.readTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    /** Socket (read) timeout in seconds. */
    public HttpClientBuilder socketTimeout(long seconds) {
        return readTimeout(seconds);
    }

    public OkHttpClient.Builder toBuilder() {
        builder.followRedirects(followRedirects);
        builder.followSslRedirects(followRedirects);
        builder.retryOnConnectionFailure(wakeClient);
        return builder;
    }

    /** connectTimeout under its short name. */
    public HttpClientBuilder a(long seconds) {
        return connectTimeout(seconds);
    }

    /** readTimeout under its short name. */
    public HttpClientBuilder b(long seconds) {
        return readTimeout(seconds);
    }
}

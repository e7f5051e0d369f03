// Stand-in for okhttp3.Request.Builder (renamed); hands on to the real builder.
package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestBuilder {
    public final Request.Builder builder = new Request.Builder();
    /** Used by another class of the same renamed name (ResumableTask label 2): an in-flight count whose bits 27-30 hold a generation. */
    public Object inFlight;

    public RequestBuilder() {
    }

    /** The decompiled callers pass a default-argument mask; it selects nothing here. */
    public RequestBuilder(byte mask) {
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public void setUrl(String url) {
        builder.url(url);
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(builder.build());
    }

    /** url under its short name. */
    public RequestBuilder G(String url) {
        return url(url);
    }

    /** addHeader under its short name. */
    public RequestBuilder x(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    /** build under its short name. */
    public HttpRequest i() {
        return build();
    }
}

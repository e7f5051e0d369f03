// Stand-in for okhttp3.Response (renamed; Java reads code and body as fields); hands on to the real response.
package unnamed;

import java.io.Closeable;

import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final Response response;
    public final int code;
    /** The status code under its short name. */
    public final int d;
    public final HttpBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
        this.d = this.code;
        this.body = response.body() != null ? new HttpBody(response.body()) : null;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String header(String name) {
        return response.header(name);
    }

    /** Response.header(name, default = null). */
    public static String header(HttpResponse response, String name) {
        return response.response.header(name);
    }

    @Override
    public void close() {
        response.close();
    }

    /** header(response, name) under its short name. */
    public static String b(HttpResponse response, String name) {
        return header(response, name);
    }
}

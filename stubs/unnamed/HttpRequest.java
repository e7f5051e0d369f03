// Stand-in for okhttp3.Request under its renamed name; holds the real request that RequestBuilder built.
package unnamed;

import okhttp3.Request;

public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}

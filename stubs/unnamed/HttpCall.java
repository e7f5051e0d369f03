// Stand-in for okhttp3.internal.connection.RealCall (renamed); runs the request through the real client.
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class HttpCall {
    public final Call call;

    public HttpCall(OkHttpClient client, HttpRequest request) {
        this.call = client.newCall(request.request);
    }

    /** Runs the call; an IOException is thrown unchecked, as the Kotlin callee declares none for Java. */
    public HttpResponse execute() {
        try {
            return new HttpResponse(call.execute());
        } catch (IOException e) {
            throw HttpCall.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public void cancel() {
        call.cancel();
    }

    /** execute under its short name. */
    public HttpResponse d() {
        return execute();
    }
}

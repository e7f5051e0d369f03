// Stand-in for okhttp3.ResponseBody (renamed); hands on to the real body.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class HttpBody implements Closeable {
    public final ResponseBody body;

    public HttpBody(ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }

    public byte[] bytes() throws IOException {
        return body.bytes();
    }

    public BufferedSource source() {
        return body.source();
    }

    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void close() {
        body.close();
    }
}

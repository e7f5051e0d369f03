// Stand-in for okhttp3.OkHttpClient built from its renamed builder; it IS a real OkHttpClient.
package unnamed;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toBuilder());
    }
}

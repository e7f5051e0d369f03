/*
 * Makes named https hosts answer from one local MockWebServer during tests. The constructor builds
 * one certificate naming every given host and serves TLS with it. It also writes that certificate
 * into a temporary PKCS12 trust store, points the JVM's javax.net.ssl properties at the file, and
 * installs a default ProxySelector that sends https URIs for those hosts to the server as an HTTP
 * proxy. Each tunnelled request is answered from forward, then responses, else 404. Tests fill
 * responses (through put) and forward, then read requested for the paths served from responses.
 */
package space.garsatro.android;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The hosts the app's code names (https), served from 127.0.0.1: a proxy selector sends their https
 * requests to a local server (CONNECT), which answers with a test certificate that the JVM's trust store
 * holds. Started before the app, whose HTTP clients take the proxy selector and trust store when built.
 * Responses by path (query included); a path without one answers 404; a host in forward is passed on to a local http server.
 */
final class HttpsHosts {
    /**
     * Keyed by the exact request path with its query, so "/a?b=1" won't match an entry for "/a".
     * It is a concurrent map because the server's own threads read it while the test writes to it.
     */
    final Map<String, MockResponse> responses = new ConcurrentHashMap<>();
    /**
     * Only paths answered from responses or as 404 are added, in arrival order. CONNECT and
     * forwarded requests return before this point.
     */
    final List<String> requested = new java.util.concurrent.CopyOnWriteArrayList<>();
    final MockWebServer server = new MockWebServer();
    /** Hosts whose requests go on to a local http server (HOST -> 127.0.0.1:PORT) rather than to responses. */
    final Map<String, String> forward = new ConcurrentHashMap<>();
    /**
     * Shared by every instance. NO_PROXY keeps forwarded calls off the default selector installed
     * in the constructor, and the two-minute read timeout gives a slow local server time to
     * answer.
     */
    private static final OkHttpClient local = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).readTimeout(Duration.ofMinutes(2)).build();

    HttpsHosts(String... hosts) throws Exception {
        // One certificate carries every host as a subject alternative name, so the single server
        // can complete TLS for any of them.
        HeldCertificate.Builder builder = new HeldCertificate.Builder();
        for (String host : hosts) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate certificate = builder.build();
        // The true argument puts the server in tunnel mode: it expects a plain CONNECT first and
        // starts TLS only after answering it.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The CONNECT gets a default 200 answer and the socket then switches to TLS. The
                // real request arrives later inside that tunnel.
                if (request.getMethod().equals("CONNECT")) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                String path = request.getPath();
                // Host name from the :authority pseudo-header if present, else Host, with any port
                // cut off, so "h:443" looks up "h". With neither header, String.valueOf yields
                // "null", which is looked up as is.
                String target = forward.get(String.valueOf(request.getHeader(request.getHeader(":authority") != null ? ":authority" : "Host")).split(":")[0]);
                if (target != null) {
                    return forward(target, request);
                }
                requested.add(path);
                MockResponse response = responses.get(path);
                return response == null ? new MockResponse().setResponseCode(404) : response;
            }

            @Override
            public MockResponse peek() {
                // Gives each connection the same upgrade policy as the CONNECT answer, so the TLS
                // step follows the tunnel setup.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        // Port 0 takes any free port on the loopback address; getPort reads it back for the proxy
        // address below.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // Loading from a null stream creates an empty key store to add the certificate to.
        trust.load(null, null);
        trust.setCertificateEntry("test", certificate.certificate());
        File store = File.createTempFile("trust", ".p12");
        store.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trust.store(out, "test".toCharArray());
        }
        // The JVM's default SSL context reads these properties when it is first initialised, so a
        // default context created earlier keeps its old trust.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "test");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        List<String> names = Arrays.asList(hosts);
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only https URIs whose host is exactly one of the constructor's names go through
                // the proxy. Anything else connects directly, including plain http to a named
                // host.
                return List.of("https".equals(uri.getScheme()) && names.contains(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** The request passed on to the http server at target; its answer is the response. */
    private static MockResponse forward(String target, RecordedRequest request) {
        Request.Builder call = new Request.Builder().url("http://" + target + request.getPath())
                .headers(request.getHeaders().newBuilder().removeAll(":authority").removeAll(":scheme").removeAll("Host").removeAll("Content-Length").removeAll("Transfer-Encoding").build());
        // Only methods that may carry a body send the recorded bytes. GET and HEAD pass null,
        // which OkHttp requires for them.
        call.method(request.getMethod(), HttpMethod.permitsRequestBody(request.getMethod()) ? RequestBody.create(request.getBody().readByteArray()) : null);
        try (Response response = local.newCall(call.build()).execute()) {
            // The local answer's code, headers and fully read body are copied. Transfer-Encoding
            // is removed because the body is now one buffer rather than chunks.
            return new MockResponse().setResponseCode(response.code()).setHeaders(response.headers()).removeHeader("Transfer-Encoding")
                    .setBody(new okio.Buffer().write(response.body().bytes()));
        } catch (IOException e) {
            // A failed local call, such as nothing listening on the target port, becomes a 502
            // whose body is the exception's text.
            return new MockResponse().setResponseCode(502).setBody(e.toString());
        }
    }

    /**
     * Registers a 200 text response for one exact path; a later put for the same path replaces it.
     */
    void put(String path, String body) {
        responses.put(path, new MockResponse().setBody(body));
    }
}

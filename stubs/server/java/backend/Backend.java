package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The backend replacement: the app's requests go to made-up hosts, and the JVM's proxy settings
 * bring them here. One server takes the http requests, one the https CONNECT tunnels (with a
 * certificate for the hosts the app names, which the JVM is set to trust). Each request is
 * answered by its path (see Api), from data that starts as data.json and keeps what is sent.
 */
public class Backend {
    private static HeldCertificate root;
    private static File trustStore;

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final Api api;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private Backend(JsonObject data) {
        api = new Api(data, this);
    }

    public static Backend start() throws Exception {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Backend backend = new Backend(data);
        backend.http.setDispatcher(backend.dispatcher(new MockResponse()));
        // A tunnel starts with CONNECT, answered by turning the connection into TLS.
        backend.https.setDispatcher(backend.dispatcher(new MockResponse().clearHeaders()
                .setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)));
        for (MockWebServer server : new MockWebServer[]{backend.http, backend.https}) {
            server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        }
        backend.https.useHttps(certificates(data).sslSocketFactory(), true);
        backend.http.start();
        backend.https.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.https.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return backend;
    }

    public void stop() throws IOException {
        http.shutdown();
        https.shutdown();
    }

    /** What the server wrote to its log, such as the SMS codes it made. */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    private Dispatcher dispatcher(MockResponse connectionStart) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? connectionStart : answer(request);
            }

            @Override
            public MockResponse peek() {
                return connectionStart;
            }
        };
    }

    private MockResponse answer(RecordedRequest request) {
        String endpoint = endpoint(request.getRequestLine().split(" ")[1]);
        JsonElement answer = api.handle(endpoint, form(request.getBody().readUtf8()));
        log(request.getMethod() + " " + endpoint + " -> " + (answer == null ? "404" : answer));
        if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(answer.toString());
    }

    /**
     * The target of the request line: "http://host//crminterface/Interf/init_version.html?" through
     * the http proxy, "//crminterface/..." in a tunnel; both give "Interf/init_version".
     */
    static String endpoint(String path) {
        String p = path.replaceFirst("^[a-z]+://[^/]+", "");
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        p = p.replaceAll("/+", "/").replaceFirst("^/", "").replaceFirst("\\.html$", "");
        return p.replaceFirst("^crminterface/", "");
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return form;
    }

    /**
     * A root made once per JVM, which the JVM's default trust store is pointed at, and a server
     * certificate it signs for the https hosts of data.json.
     */
    private static synchronized HandshakeCertificates certificates(JsonObject data) throws Exception {
        if (root == null) {
            root = new HeldCertificate.Builder().certificateAuthority(0).commonName("backend root").build();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("backend", root.certificate());
            trustStore = File.createTempFile("backend-trust", ".p12");
            trustStore.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trustStore)) {
                store.store(out, "backend".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        HeldCertificate.Builder server = new HeldCertificate.Builder().signedBy(root).commonName("backend");
        for (JsonElement host : data.getAsJsonArray("tls_hosts")) {
            server.addSubjectAlternativeName(host.getAsString());
        }
        return new HandshakeCertificates.Builder().heldCertificate(server.build(), root.certificate()).build();
    }
}

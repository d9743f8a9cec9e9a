package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
import okio.Buffer;

/**
 * The backend replacement: the app's requests go to made-up hosts, and the JVM's proxy settings
 * bring them here. One server takes the http requests, one the https CONNECT tunnels (with a
 * certificate for the hosts the app names, which the JVM is set to trust). Each request is
 * answered by its path (see Api), from data that starts as data.json and keeps what is sent.
 * Uploaded and made files are kept in a temp folder and served back at the paths store() gives.
 */
public class Backend {
    private static HeldCertificate root;

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final Api api;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<String> cleartext = Collections.synchronizedList(new ArrayList<>());
    /** The stored files: "uploads/NAME" is this folder's file NAME. */
    private final File uploads;
    final Pdfs pdfs = new Pdfs(this);

    private Backend(JsonObject data) throws IOException {
        uploads = Files.createTempDirectory("backend-uploads").toFile();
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
        File[] stored = uploads.listFiles();
        for (int i = 0; stored != null && i < stored.length; i++) {
            stored[i].delete();
        }
        uploads.delete();
    }

    /** Keeps the bytes and answers the path they are served at, e.g. "uploads/3f2a.png" (no leading slash). */
    String store(byte[] data, String extension) {
        String name = UUID.randomUUID().toString().replace("-", "") + "."
                + (extension.matches("[0-9A-Za-z]+") ? extension.toLowerCase() : "bin");
        try (OutputStream out = new FileOutputStream(new File(uploads, name))) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "uploads/" + name;
    }

    /** The bytes stored at this path (as store() answered it, or a URL of it), or null. */
    byte[] read(String path) {
        File file = stored(path);
        try {
            return file == null ? null : Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private File stored(String path) {
        String p = path.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
        File file = new File(uploads, p.replaceFirst("^uploads/", ""));
        return p.matches("uploads/[0-9a-f]+\\.[0-9a-z]+") && file.isFile() ? file : null;
    }

    /** What the server wrote to its log, such as the SMS codes it made. */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    /** The requests that came over plain http, not through a TLS tunnel. */
    public List<String> cleartext() {
        return new ArrayList<>(cleartext);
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

    private MockResponse answer(RecordedRequest recorded) {
        String target = recorded.getRequestLine().split(" ")[1];
        if (recorded.getHandshake() == null) {
            cleartext.add(recorded.getMethod() + " " + target);
        }
        File file = stored(target);
        if ("GET".equals(recorded.getMethod()) && file != null) {
            byte[] bytes = read(target);
            log("GET uploads/" + file.getName() + " -> " + bytes.length + " bytes");
            return new MockResponse().setHeader("Content-Type", contentType(file.getName()))
                    .setBody(new Buffer().write(bytes));
        }
        Request request;
        try {
            request = new Request(recorded, this);
        } catch (IOException e) {
            log(recorded.getMethod() + " " + endpoint(target) + " -> 400 " + e);
            return new MockResponse().setResponseCode(400);
        }
        JsonElement answer = api.handle(request);
        File page = answer != null && answer.isJsonPrimitive() ? stored(answer.getAsString()) : null;
        if (page != null) {
            // A module answered with a stored file (a page, the update package): serve the file.
            log(request.method + " " + request.endpoint + " -> uploads/" + page.getName());
            return new MockResponse().setHeader("Content-Type", contentType(page.getName()))
                    .setBody(new Buffer().write(read(answer.getAsString())));
        }
        log(request.method + " " + request.endpoint + " -> " + (answer == null ? "404" : answer));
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

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "pdf":
                return "application/pdf";
            case "apk":
                return "application/vnd.android.package-archive";
            case "html":
                return "text/html; charset=utf-8";
            default:
                return "application/octet-stream";
        }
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
            File trustStore = File.createTempFile("backend-trust", ".p12");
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

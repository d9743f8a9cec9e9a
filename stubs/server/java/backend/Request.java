package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What a module is asked: the endpoint, the HTTP method, the form fields (query string, url-encoded
 * body, multipart text parts) and, for each multipart field name, the stored paths of its files.
 */
final class Request {
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    final String endpoint;
    final String method;
    final Map<String, String> form = new HashMap<>();
    final Map<String, List<String>> files = new HashMap<>();

    Request(RecordedRequest recorded, Backend backend) throws IOException {
        String target = recorded.getRequestLine().split(" ")[1];
        endpoint = Backend.endpoint(target);
        method = recorded.getMethod();
        int query = target.indexOf('?');
        if (query >= 0) {
            form.putAll(Backend.form(target.substring(query + 1)));
        }
        MediaType type = recorded.getHeader("Content-Type") == null ? null : MediaType.parse(recorded.getHeader("Content-Type"));
        if (type == null || !"multipart".equals(type.type())) {
            form.putAll(Backend.form(recorded.getBody().readUtf8()));
            return;
        }
        try (MultipartReader reader = new MultipartReader(recorded.getBody(), type.parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = NAME.matcher(disposition);
                Matcher file = FILENAME.matcher(disposition);
                if (!name.find()) {
                    continue;
                }
                if (file.find()) {
                    String extension = file.group(1).contains(".") ? file.group(1).replaceFirst(".*\\.", "") : "bin";
                    files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                            .add(backend.store(part.body().readByteArray(), extension));
                } else {
                    form.put(name.group(1), part.body().readUtf8());
                }
            }
        }
    }

    /** The form field, or null. */
    String get(String name) {
        return form.get(name);
    }

    /** The stored paths of the files sent under this field name, in the order sent. */
    List<String> files(String name) {
        return files.getOrDefault(name, Collections.emptyList());
    }
}

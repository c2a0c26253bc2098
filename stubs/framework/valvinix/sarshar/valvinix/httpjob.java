// Stand-in for the framework's HttpJob, written from this app's calls: a multipart POST sent off
// the main thread through java.net.HttpURLConnection; JobDone is raised on the main thread on the
// target module's BA.
package valvinix.sarshar.valvinix;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class httpjob {
    public boolean _success;
    private Object target;
    private final Request request = new Request();
    private String response = "";

    public static class Request {
        private final HashMap<String, String> headers = new HashMap<String, String>();

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }
    }

    public String _initialize(BA ba, String name, Object target) {
        this.target = target;
        return "";
    }

    public Request _getrequest() {
        return request;
    }

    public String _getstring() {
        return response;
    }

    /** Posts the fields as multipart/form-data (this app sends no files); the request goes out once the calling sub has returned, so headers set after this call are sent. */
    public String _postmultipart(String link, Map fields, List files) {
        // The files list is ignored, unlike HttpJob, which sends each file as a part.
        String boundary = "----b4a" + System.nanoTime();
        StringBuilder body = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : fields.getObject().entrySet())
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
                    .append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
        body.append("--").append(boundary).append("--\r\n");
        byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
        BA.handler.post(() -> new Thread(() -> send(link, "multipart/form-data; boundary=" + boundary, data)).start());
        return "";
    }

    private void send(String link, String contentType, byte[] data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            for (java.util.Map.Entry<String, String> h : request.headers.entrySet())
                c.setRequestProperty(h.getKey(), h.getValue());
            try (OutputStream out = c.getOutputStream()) {
                out.write(data);
            }
            _success = c.getResponseCode() / 100 == 2;
            try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
                response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            _success = false;
            response = e.toString();
        }
        BA.handler.post(() -> BA.forModule(target).raiseEvent(this, "jobdone", this));
    }
}

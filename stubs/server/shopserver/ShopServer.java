// Stand-in for the shop's server (test classpath only): MockWebServer over HTTPS on localhost
// answering the two article endpoints of the app from articles.json, checking the apiKey header,
// and serving article.png for any image link.
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class ShopServer extends Dispatcher {
    public static final String API_KEY = "local-api-key";
    private static final Pattern FIELD = Pattern.compile("name=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);
    private final MockWebServer server = new MockWebServer();
    private final JSONArray articles;
    private final byte[] image;

    private ShopServer() throws Exception {
        articles = new JSONArray(new String(read("articles.json"), StandardCharsets.UTF_8));
        image = read("article.png");
    }

    private static byte[] read(String name) throws Exception {
        try (InputStream in = ShopServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    /** Starts the server on a free port of localhost; HTTPS clients of this process trust it. */
    public static ShopServer start() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverSide = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        HandshakeCertificates clientSide = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientSide.sslSocketFactory());
        ShopServer s = new ShopServer();
        s.server.useHttps(serverSide.sslSocketFactory(), false);
        s.server.setDispatcher(s);
        s.server.start(InetAddress.getByName("localhost"), 0);
        return s;
    }

    /** The host and port, as the app's UrlMain setting takes it. */
    public String host() {
        return "localhost:" + server.getPort();
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            if (request.getMethod().equals("GET"))
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
            if (!API_KEY.equals(request.getHeader("apiKey")))
                return new MockResponse().setResponseCode(401);
            ArrayList<String[]> fields = new ArrayList<String[]>();
            Matcher m = FIELD.matcher(request.getBody().readUtf8());
            while (m.find())
                fields.add(new String[] {m.group(1), m.group(2)});
            String path = request.getPath();
            if (path.endsWith("/api/Store/GetBulkArticleByCode")) {
                JSONArray found = new JSONArray();
                for (String[] f : fields) {
                    JSONObject a = find(f[0].startsWith("codes[") ? f[1] : null);
                    if (a != null)
                        found.put(new JSONObject().put("FldC_Kala", a.get("FldC_Kala")).put("fldFee", a.get("fldFee"))
                                .put("fldFeeBadAzTakhfif", a.get("fldFeeBadAzTakhfif")));
                }
                return json(found.toString());
            }
            if (path.endsWith("/api/Store/GetArticleByCode")) {
                for (String[] f : fields) {
                    JSONObject a = find(f[0].equals("articleCode") ? f[1] : null);
                    if (a != null)
                        return json(new JSONObject().put("article", a).toString());
                }
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    private JSONObject find(String code) throws Exception {
        for (int i = 0; i < articles.length(); i++)
            if (articles.getJSONObject(i).getString("FldC_Kala").equals(code))
                return articles.getJSONObject(i);
        return null;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}

// Stand-in for the app's two servers (not the app's own code): the settings server of the
// splash's StartupRequest (res/values/strings.xml settings_url) and the more-apps server of
// MoreAppActivity (network.ApiService under more_app_url). A plain JDK HTTP server on this
// machine that serves the files under stubs/server/data as they are: settings.json,
// more_app/apps.json and the icons they name. Run it alone with `java stubs/server/LocalServer.java`
// from the project directory, or from the tests and the start (AppStart).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalServer {

    public static final int PORT = 8642;
    public static final String BASE_URL = "http://localhost:" + PORT + "/";
    public static final File ROOT = new File("stubs/server/data");

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), PORT), 0);
        } catch (BindException e) {
            System.out.println("LocalServer: port " + PORT + " is taken; another copy is taken to serve it");
            return;
        }
        s.createContext("/", LocalServer::serve);
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        File file = new File(ROOT, exchange.getRequestURI().getPath());
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(ROOT.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type",
                !found ? "text/plain" : file.getName().endsWith(".png") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("LocalServer: serving " + ROOT.getAbsolutePath() + " at " + BASE_URL);
    }
}

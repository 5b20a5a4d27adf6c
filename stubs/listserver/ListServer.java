/*
 * Stand-in for the app's list server, the page at the list URL in Splash_Screen, which can't be
 * had here. It runs on this machine: a POST of method=GetCategory to the list's path gets the
 * JSON array held in the data file it is given, a GET of another file of that path's folder gets
 * the file of that name beside the data file (the thumbnails that the items link to), and any
 * other request gets 404. The app reaches it through the JVM's http.proxyHost and http.proxyPort.
 */
package listserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

public class ListServer {
    static final String FOLDER = "/Nohay_folder/", LIST = FOLDER + "category1.php";
    private final File data;
    private HttpServer server;

    public ListServer(File data) {
        this.data = data;
    }

    /** Starts on the given port of this machine, or a free one for 0, and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), method = exchange.getRequestMethod();
        File file = null;
        if (method.equals("POST") && path.equals(LIST)) {
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            if (Arrays.asList((body.hasNext() ? body.next() : "").split("&")).contains("method=GetCategory")) {
                file = data;
            }
        } else if (method.equals("GET") && path.startsWith(FOLDER) && !path.equals(LIST)) {
            file = new File(data.getParentFile(), path.substring(FOLDER.length()));
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}

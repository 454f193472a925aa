// Stand-in for the app's configuration and download server (not available here): a static file
// server over one folder on this machine; a missing file answers 404. Start it with
//   java stubs/server/AppServer.java [folder] [port]
// (defaults stubs/server/data and 8080, the address that repoHome names).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AppServer {

    private final HttpServer http;

    public AppServer(File folder, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new AppServer(new File(args.length > 0 ? args[0] : "stubs/server/data"), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
    }
}

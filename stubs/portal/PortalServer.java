/*
 * Stand-in for the university portal server that the app calls (not to be had): a JDK HttpServer on
 * 127.0.0.1, reached through the JVM's HTTP proxy setting, that routes on the path of the absolute
 * URLs the app asks for.
 */
package portal;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class PortalServer {

    private final HttpServer http;

    private PortalServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on the given port (0: any free one). */
    public static PortalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.start();
        return new PortalServer(http);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PortalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("portal stand-in on 127.0.0.1:" + s.port());
    }
}

package in.glg.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/*
 * Stand-in for the device log store (a cloud file store, not rebuilt). On 127.0.0.1 it takes
 * HTTP PUT /logs/<player>/<file> and keeps each upload as <directory>/<player>/<file>, where a run
 * can read it. Run on its own:  java in.glg.standin.LogStoreServer <port> <directory>
 */
public class LogStoreServer implements Closeable {

    private final HttpServer server;

    public LogStoreServer(int port, File directory) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/logs/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/logs/".length());
            File target = new File(directory, path);
            int status = 405;
            if ("PUT".equals(exchange.getRequestMethod()) && !path.contains("..")) {
                target.getParentFile().mkdirs();
                try (InputStream in = exchange.getRequestBody()) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                status = 201;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    /** The URL uploads go under, for RummyUtils.LOG_UPLOAD_ENVIRONMENT. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/logs";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        LogStoreServer store = new LogStoreServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("log store stand-in at " + store.getUrl() + ", keeping files in " + args[1]);
    }
}

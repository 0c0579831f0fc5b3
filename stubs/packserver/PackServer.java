/*
 * Stand-in for the online gallery's pack server (path /softkeyz/submitted/ on the hosts the app
 * names). It serves a folder of packs: one sub-folder a pack, holding its key images, preview.png
 * and pack.txt (name~author~upload_time~sponsored). The app reaches it through the JVM settings
 * http.proxyHost=127.0.0.1 and http.proxyPort=port(), so the URLs in the code stay as they are.
 *   GET/HEAD <pack>/<file>.png      the file, 404 when it is missing
 *   ls4.php                         folder~name~author~downloads~upload_time~sponsored, a line a pack
 *   ls3.php                         the same without sponsored
 *   download_modulator.php?key=K    one more download of pack K
 */
package packserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackServer {
    private static final String ROOT = "/softkeyz/submitted/";
    private final File packs;
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private final HttpServer server;

    public PackServer(File packs) throws IOException {
        this.packs = packs;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends the app's http requests to this server. */
    public PackServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("ls4.php") || path.equals("ls3.php")) {
            send(exchange, 200, listing(path.equals("ls4.php")).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("download_modulator.php") && query != null && query.startsWith("key=")) {
            String key = query.substring(4);
            send(exchange, 200, String.valueOf(downloads.merge(key, 1, Integer::sum)).getBytes(StandardCharsets.UTF_8));
        } else {
            File file = new File(packs, path);
            if (path.endsWith(".png") && file.isFile()) send(exchange, 200, Files.readAllBytes(file.toPath()));
            else send(exchange, 404, new byte[0]);
        }
    }

    private String listing(boolean withSponsored) throws IOException {
        StringBuilder list = new StringBuilder();
        File[] folders = packs.listFiles(File::isDirectory);
        Arrays.sort(folders);
        for (File folder : folders) {
            String[] info = Files.readAllLines(new File(folder, "pack.txt").toPath()).get(0).split("~");
            list.append(folder.getName()).append('~').append(info[0]).append('~').append(info[1]).append('~')
                    .append(downloads.getOrDefault(folder.getName(), 0)).append('~').append(info[2]);
            if (withSponsored) list.append('~').append(info[3]);
            list.append('\n');
        }
        return list.toString();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}

package in.glg.standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-in for the game engine, the game's server, which is not rebuilt. It speaks the engine's
 * framing on TCP (XML messages, each ended by a NUL byte) on 127.0.0.1: it sends <authreq> to each
 * new client, answers the login (<authrep>) with a <reply> holding the login code, the player's id,
 * chips and the I'm-back tables it was given, answers a PING event with a PONG event carrying the
 * ping's msg_uuid, answers any other <request> with a <reply> naming its command, and can push any
 * message to its clients. It plays no game. Run on its own:
 *   java in.glg.standin.GameEngineServer <port> [userId] [realChips] [iamBackTableId ...]
 */
public class GameEngineServer implements Closeable {

    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=['\"]([^'\"]*)['\"]");

    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** Every message received from any client, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private volatile String loginCode = "200";
    private volatile String userId = "1001";
    private volatile String realChips = "1000.00";
    private volatile String[] iamBackTables = new String[0];
    private volatile boolean answerPings = true;

    public GameEngineServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "engine-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The address clients connect to, "127.0.0.1:port". */
    public String getAddress() {
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    public void setLoginReply(String code, String userId, String realChips, String... iamBackTableIds) {
        this.loginCode = code;
        this.userId = userId;
        this.realChips = realChips;
        this.iamBackTables = iamBackTableIds;
    }

    /** A silent engine reads pings but answers none. */
    public void setAnswerPings(boolean answerPings) {
        this.answerPings = answerPings;
    }

    public int connectedClients() {
        int n = 0;
        for (Socket client : clients) {
            n += client.isClosed() ? 0 : 1;
        }
        return n;
    }

    /** Sends one message to every connected client. */
    public void push(String xml) {
        for (Socket client : clients) {
            send(client, xml);
        }
    }

    /** Closes every client connection; the server keeps listening. */
    public void dropClients() {
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void close() throws IOException {
        dropClients();
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread reader = new Thread(() -> serve(client), "engine-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        send(client, "<authreq msg_uuid=\"" + UUID.randomUUID() + "\"/>");
        try (InputStream in = client.getInputStream()) {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                if (b != 0) {
                    message.write(b);
                    continue;
                }
                String text = message.toString(StandardCharsets.UTF_8.name());
                message.reset();
                received.add(text);
                answer(client, text);
            }
        } catch (IOException ignored) {
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void answer(Socket client, String text) {
        String name = text.startsWith("<") ? text.substring(1).split("[\\s/>]", 2)[0] : "";
        Matcher m = ATTRIBUTE.matcher(text);
        String command = "", eventName = "", msgUuid = "";
        while (m.find()) {
            switch (m.group(1)) {
                case "command": command = m.group(2); break;
                case "event_name": eventName = m.group(2); break;
                case "msg_uuid": msgUuid = m.group(2); break;
                default: break;
            }
        }
        if (name.equals("authrep")) {
            StringBuilder reply = new StringBuilder("<reply code=\"" + loginCode + "\" user_id=\"" + userId
                    + "\" real_chips=\"" + realChips + "\" fun_chips=\"5000\">");
            for (String table : iamBackTables) {
                reply.append("<table table_id=\"").append(table).append("\" private=\"false\"/>");
            }
            send(client, reply.append("</reply>").toString());
        } else if (name.equals("event") && eventName.equals("PING")) {
            if (answerPings) {
                send(client, "<event event_name=\"PONG\" msg_uuid=\"" + msgUuid + "\"/>");
            }
        } else if (name.equals("request")) {
            send(client, "<reply code=\"200\" command=\"" + command + "\" msg_uuid=\"" + msgUuid + "\"/>");
        }
    }

    private static void send(Socket client, String xml) {
        try {
            OutputStream out = client.getOutputStream();
            synchronized (client) {
                out.write((xml + "\0").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        GameEngineServer engine = new GameEngineServer(Integer.parseInt(args[0]));
        if (args.length > 2) {
            String[] tables = new String[args.length - 3];
            System.arraycopy(args, 3, tables, 0, tables.length);
            engine.setLoginReply("200", args[1], args[2], tables);
        }
        System.out.println("game engine stand-in on " + engine.getAddress());
        Thread.currentThread().join();
    }
}

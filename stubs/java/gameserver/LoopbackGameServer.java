/*
 * Stand-in for the game's servers (center, version, game proxy, matching and global server),
 * which are not part of this project. It listens on loopback and speaks the client's framing
 * through the project's own classes: each TCP packet is MessagePacket's 8-byte header and a body
 * of clsid + X5ProtoBufSerializer envelope; requests arrive wrapped in BaseWrapEvent (or sliced
 * into RawDataEvent chunks, reassembled with PacketAssembler). Each request is answered with the
 * reply type the client waits for - the packet registered in PacketFactory under the request's
 * clsid + 1 - built from the request: fields the two share by name and type are copied, and
 * address fields (ip/host, port) name this server, so the addresses replies hand on lead back
 * here; the sign-in answers come from LoginWorld. A request with no registered reply gets none.
 * Parts add scripts (addScript) that adjust replies and push packets of their own, as the
 * matching server's notices. Its address is published in the system properties
 * x5.gameserver.host and x5.gameserver.port.
 */
package gameserver;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.MessagePacket;
import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51app.framework.network.PacketAssembler;
import com.h3d.x51app.framework.network.PacketFactory;
import com.h3d.x51app.framework.network.SpliceKey;
import com.h3d.x51app.framework.network.X5ProtoBufSerializer;
import com.h3d.x51app.framework.network.callcenter.event.BaseWrapEvent;
import com.h3d.x51app.framework.network.callcenter.event.RawDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;

public class LoopbackGameServer {

    public static final String HOST_PROPERTY = "x5.gameserver.host";
    public static final String PORT_PROPERTY = "x5.gameserver.port";

    private static LoopbackGameServer running;

    private final ServerSocket serverSocket;

    private LoopbackGameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "LoopbackGameServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the server once (on the port in x5.gameserver.port, else a free one) and publishes its address. */
    public static synchronized LoopbackGameServer start() throws IOException {
        if (running == null) {
            running = new LoopbackGameServer(Integer.getInteger(PORT_PROPERTY, 0));
            System.setProperty(HOST_PROPERTY, running.getHost());
            System.setProperty(PORT_PROPERTY, String.valueOf(running.getPort()));
        }
        return running;
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                Thread t = new Thread(() -> serve(client), "LoopbackGameServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        Map<SpliceKey, PacketAssembler> slices = new HashMap<>();
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                NetBuffer body = readPacket(in);
                int clsid = body.readInt();
                BasePacket packet = PacketFactory.create(clsid);
                if (packet == null) {
                    continue;
                }
                X5ProtoBufSerializer.decodeFrom(packet, body);
                if (packet instanceof RawDataEvent) {
                    packet = assemble((RawDataEvent) packet, slices);
                }
                if (packet instanceof BaseWrapEvent) {
                    answer((BaseWrapEvent) packet, out);
                }
            }
        } catch (Exception e) {
            // the client closed the connection, or sent what this stand-in cannot read
        }
    }

    private NetBuffer readPacket(InputStream in) throws IOException {
        MessagePacket pkt = new MessagePacket();
        readFully(in, pkt.getHeader().getBuffer(), 8);
        pkt.prepareBody();
        readFully(in, pkt.getBody().getBuffer(), pkt.bodyLength);
        pkt.getBody().flip();
        return pkt.getBody();
    }

    private static void readFully(InputStream in, ByteBuffer buf, int length) throws IOException {
        while (buf.position() < length) {
            int n = in.read(buf.array(), buf.position(), length - buf.position());
            if (n < 0) {
                throw new IOException("eof");
            }
            ((Buffer) buf).position(buf.position() + n);
        }
    }

    private static BasePacket assemble(RawDataEvent chunk, Map<SpliceKey, PacketAssembler> slices) throws Exception {
        SpliceKey key = new SpliceKey(chunk.status, chunk.serialID);
        PacketAssembler assembler = slices.get(key);
        if (assembler == null) {
            assembler = new PacketAssembler(chunk.status, chunk.sequence);
            slices.put(key, assembler);
        }
        assembler.appendData(chunk.length, chunk.payload);
        BasePacket whole = assembler.buildPacket();
        if (whole != null) {
            slices.remove(key);
            X5ProtoBufSerializer.decodeFrom(whole, assembler.getBuffer());
        }
        return whole;
    }

    private void answer(BaseWrapEvent wrap, OutputStream out) throws Exception {
        int requestClsid = wrap.request.readInt();
        BasePacket request = PacketFactory.create(requestClsid);
        if (request == null) {
            return;
        }
        X5ProtoBufSerializer.decodeFrom(request, wrap.request);
        BasePacket reply = PacketFactory.create(requestClsid + 1);
        if (reply != null) {
            fillReply(request, reply);
            LoginWorld.answer(request, reply, getHost(), getPort());
        }
        Session session = new Session(wrap, out);
        for (Script script : SCRIPTS) {
            reply = script.onRequest(request, reply, session);
        }
        if (reply != null) {
            session.reply(reply);
        }
        session.sendPushes();
    }

    /**
     * A part's scripted behaviour: it sees each request with the reply made for it (or null), may
     * change or replace that reply (returning null sends none) and may push further packets.
     */
    public interface Script {
        BasePacket onRequest(BasePacket request, BasePacket reply, Session session) throws Exception;
    }

    private static final List<Script> SCRIPTS = new CopyOnWriteArrayList<>();

    public static void addScript(Script script) {
        if (!SCRIPTS.contains(script)) {
            SCRIPTS.add(script);
        }
    }

    /** The connection a request came on: replies carry the request's serial, pushes none and go after (each once). */
    public final class Session {
        private final BaseWrapEvent request;
        private final OutputStream out;
        private final List<BasePacket> pushes = new ArrayList<>();

        Session(BaseWrapEvent request, OutputStream out) {
            this.request = request;
            this.out = out;
        }

        public String getHost() {
            return LoopbackGameServer.this.getHost();
        }

        public int getPort() {
            return LoopbackGameServer.this.getPort();
        }

        public void reply(BasePacket packet) throws Exception {
            send(packet, request.reqMsg);
        }

        public void push(BasePacket packet) {
            pushes.add(packet);
        }

        void sendPushes() throws Exception {
            for (BasePacket packet : pushes) {
                send(packet, 0);
            }
            pushes.clear();
        }

        private void send(BasePacket packet, int reqMsg) throws Exception {
            BaseWrapEvent replyWrap = new BaseWrapEvent();
            replyWrap.logicVersion = request.logicVersion;
            replyWrap.reqMsg = reqMsg;
            replyWrap.request.writeInt(packet.CLSID());
            X5ProtoBufSerializer.encodeTo(packet, replyWrap.request);

            MessagePacket pkt = new MessagePacket();
            pkt.getBody().writeInt(replyWrap.CLSID());
            X5ProtoBufSerializer.encodeTo(replyWrap, pkt.getBody());
            pkt.prepareWrite();
            synchronized (out) {
                out.write(pkt.getHeader().getBuffer().array(), 0, 8);
                out.write(pkt.getBody().getBuffer().array(), 0, pkt.bodyLength);
                out.flush();
            }
        }
    }

    /** Copies the fields request and reply share by name and type; address fields name this server. */
    private void fillReply(BasePacket request, BasePacket reply) throws IllegalAccessException {
        for (Field field : reply.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                    || field.getDeclaringClass() == BasePacket.class) {
                continue;
            }
            String name = field.getName().toLowerCase();
            if (field.getType() == String.class && (name.endsWith("ip") || name.endsWith("host"))) {
                field.set(reply, getHost());
            } else if (field.getType() == int.class && name.endsWith("port")) {
                field.set(reply, getPort());
            } else {
                try {
                    Field source = request.getClass().getField(field.getName());
                    if (source.getType() == field.getType()) {
                        field.set(reply, source.get(request));
                    }
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
    }
}

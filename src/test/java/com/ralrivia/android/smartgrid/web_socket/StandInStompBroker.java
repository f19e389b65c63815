package com.ralrivia.android.smartgrid.web_socket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A tiny STOMP broker on loopback for tests: one WebSocket client at a time, answers CONNECT with
 * CONNECTED, remembers SUBSCRIBE ids by destination and sends MESSAGE frames to a destination on
 * request; drop() cuts the current client off, and the next one may connect.
 */
class StandInStompBroker {
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    private final Map<String, String> subscriptions = new LinkedHashMap<>();
    private final CountDownLatch subscribed = new CountDownLatch(1);
    final Map<String, String> connectHeaders = new LinkedHashMap<>();
    private OutputStream out;
    private volatile Socket client;
    private volatile int connects;

    StandInStompBroker() throws IOException {
        Thread thread = new Thread(this::serve, "stomp-broker");
        thread.setDaemon(true);
        thread.start();
    }

    String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/stomp";
    }

    boolean awaitSubscription(long seconds) throws InterruptedException {
        return subscribed.await(seconds, TimeUnit.SECONDS);
    }

    synchronized void send(String destination, String body) throws IOException {
        write("MESSAGE\ndestination:" + destination + "\nsubscription:" + subscriptions.get(destination)
                + "\nmessage-id:1\n\n" + body + "\u0000");
    }

    /** The CONNECT frames received so far, one per connection. */
    int connects() {
        return connects;
    }

    synchronized boolean isSubscribed(String destination) {
        return subscriptions.containsKey(destination);
    }

    /** Closes the current client's connection, as a broker going away does. */
    void drop() throws IOException {
        client.close();
    }

    void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            serveOne();
        }
    }

    private void serveOne() {
        try (Socket socket = server.accept()) {
            client = socket;
            synchronized (this) {
                subscriptions.clear();
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            while (true) {
                int opcode = in.readUnsignedByte() & 0x0f;
                int length = in.readUnsignedByte() & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = (int) in.readLong();
                byte[] mask = new byte[4];
                in.readFully(mask);
                byte[] payload = new byte[length];
                in.readFully(payload);
                for (int i = 0; i < length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) return;
                if (opcode == 1) frame(new String(payload, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // the client went away or the broker was stopped
        }
    }

    private synchronized void frame(String text) throws IOException {
        String[] lines = text.trim().split("\n");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        if (lines[0].equals("CONNECT") || lines[0].equals("STOMP")) {
            connectHeaders.putAll(headers);
            connects++;
            write("CONNECTED\nversion:1.2\n\n\u0000");
        } else if (lines[0].equals("SUBSCRIBE")) {
            subscriptions.put(headers.get("destination"), headers.get("id"));
            subscribed.countDown();
        }
    }

    private void write(String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x81);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }
}

// A stand-in for a new appliance's own Wi-Fi access point (a device, not to be had here). A plain
// HTTP/1.1 server on 127.0.0.1 that takes what ScanToConnectManager posts to {root}/submit_network
// (the form fields ssid, security and password of the home network) and keeps the network, security
// and password it was sent. Once it holds a network it has joined it: it then answers the phone's
// "hello" datagrams (UDP port 5551 on the home network's broadcast address, here 127.0.0.255) with
// its MAC and link state 3 (on the home network and the cloud), as the wizard listens for.
// Start: new AccessPointStandIn(mac).start(); getRootUrl() gives the URL to set as the system
// property smartgrid.appliance.root_url.
package standin.appliance;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccessPointStandIn {

    /** Where the wizard sends its "hello" to the appliance on the home network. */
    public static final int LINK_STATE_PORT = 5551;
    private static final String HOME_BROADCAST = "127.0.0.255";

    private final String mMac;
    private final ServerSocket mServer;
    private final DatagramSocket mLinkState;
    /** The network it was sent: ssid, security, password; null until then. */
    public volatile String network;
    public volatile String security;
    public volatile String password;

    public AccessPointStandIn(String mac) throws IOException {
        mMac = mac;
        mServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        mLinkState = new DatagramSocket(null);
        mLinkState.setReuseAddress(true);
        mLinkState.bind(new InetSocketAddress(InetAddress.getByName(HOME_BROADCAST), LINK_STATE_PORT));
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + mServer.getLocalPort();
    }

    public AccessPointStandIn start() {
        Thread http = new Thread(() -> {
            while (!mServer.isClosed()) {
                try (Socket socket = mServer.accept()) {
                    serve(socket);
                } catch (IOException e) {
                    // closed, or a broken request: wait for the next one
                }
            }
        }, "access-point-standin");
        http.setDaemon(true);
        http.start();
        Thread udp = new Thread(() -> {
            byte[] buffer = new byte[512];
            while (!mLinkState.isClosed()) {
                try {
                    DatagramPacket hello = new DatagramPacket(buffer, buffer.length);
                    mLinkState.receive(hello);
                    if (network != null) {
                        byte[] state = ("mac=" + mMac + ";ls=3").getBytes(StandardCharsets.UTF_8);
                        mLinkState.send(new DatagramPacket(state, state.length, hello.getSocketAddress()));
                    }
                } catch (IOException e) {
                    // closed: the loop ends
                }
            }
        }, "access-point-standin-udp");
        udp.setDaemon(true);
        udp.start();
        return this;
    }

    public void stop() throws IOException {
        mServer.close();
        mLinkState.close();
    }

    private void serve(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String request = in.readLine();
        int length = 0;
        for (String header; (header = in.readLine()) != null && !header.isEmpty(); ) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        char[] body = new char[length];
        for (int read = 0; read < length; ) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        int status = 404;
        if (request != null && request.startsWith("POST /submit_network ")) {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(body).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            status = form.get("ssid") == null ? 400 : 200;
            if (status == 200) {
                security = form.get("security");
                password = form.get("password");
                network = form.get("ssid");
            }
        }
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error")
                + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}

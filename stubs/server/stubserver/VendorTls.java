// Stand-in for the HTTPS side of outside hosts the app calls by name (the liveness vendor's cloud): an HTTPS proxy on
// 127.0.0.1 that takes the client's CONNECT, ends its TLS with a certificate made here for the given hosts, and passes
// the plain requests on to the stand-in server. A client trusts it through the key store named by trustStore().
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class VendorTls {
    public static final String PASSWORD = "stand-in";

    private final File keyStore;
    private final SSLContext tls;
    private final ServerSocket listener;
    private final int target;

    /** target: the port of the stand-in server; hosts: the names the certificate is made for. */
    public VendorTls(int target, String... hosts) throws Exception {
        this.target = target;
        keyStore = File.createTempFile("vendor-tls", ".p12");
        keyStore.delete();
        StringBuilder san = new StringBuilder();
        for (String host : hosts) san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                "-genkeypair", "-alias", "vendor", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + hosts[0], "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
        String out = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    daemon(() -> tunnel(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return listener.getLocalPort();
    }

    /** The PKCS12 key store (password PASSWORD) holding the certificate, to be trusted by the client. */
    public String trustStore() {
        return keyStore.getPath();
    }

    public void stop() throws IOException {
        listener.close();
        keyStore.delete();
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            // The CONNECT request ends with an empty line; its target host is of no further use, all goes to the server.
            for (int tail = 0, b; tail != 0x0d0a0d0a; tail = (tail << 8) | b) {
                if ((b = in.read()) < 0) return;
            }
            OutputStream out = c.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, "127.0.0.1", c.getPort(), true);
                 Socket plain = new Socket("127.0.0.1", target)) {
                secure.setUseClientMode(false);
                secure.startHandshake();
                Thread up = daemon(() -> pipe(secure, plain));
                up.start();
                pipe(plain, secure);
                up.join();
            }
        } catch (Exception e) {
            // The client closed the tunnel.
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // One side closed.
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}

/*
 * Checks ShouTiRequest's two stats calls over real HTTPS. The test makes a self-signed key pair
 * for HOST with keytool and installs it as the default TLS context for HttpsURLConnection. It then
 * runs a local proxy thread that answers each CONNECT, switches the same socket to server-side
 * TLS, reads one request and queues its path and body. assertFields then rebuilds the expected
 * device fields and the daily MD5 token from that form.
 */
package com.priterex.shouti.http_request;

import static org.junit.Assert.assertEquals;

import com.priterex.common.CommonParams;
import com.priterex.common.Utils;
import com.priterex.common.http.OnMyHttpSourceListener;
import com.priterex.shouti.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class ShouTiRequestTest {
    private static final String HOST = "api.app-stats.example";

    /** The stats host is fixed in the code: the JVM's proxy settings lead it to a local stand-in with a certificate for it. */
    @Test
    public void adAndModelStateSendTheDeviceFieldsAndTheDaysToken() throws Exception {
        // keytool writes a key store with an RSA key pair and a self-signed certificate whose CN
        // and subject alternative name are HOST; exit code 0 must come back before the store is
        // loaded.
        File keystore = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stats.p12");
        char[] password = "changeit".toCharArray();
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keystore.getPath(),
                "-storepass", "changeit", "-keyalg", "RSA", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST).start().waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(keystore), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, password);
        // The same store feeds both factories: its key is what the proxy presents, and as a trust
        // anchor it lets the client accept that self-signed certificate.
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Hands each recorded request from the proxy thread to the test thread; poll gives null
        // after 20 seconds, and assertFields then throws a NullPointerException.
        BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        // Closing this socket at the end of the try makes accept throw, which ends the proxy
        // thread through its catch.
        try (ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                while (true) {
                    try (Socket plain = proxy.accept()) {
                        // Drops the CONNECT line and its headers up to the blank line. The client
                        // sends no TLS bytes before the 200 reply, so this reader cannot have
                        // buffered any of the handshake.
                        BufferedReader connect = new BufferedReader(new InputStreamReader(plain.getInputStream()));
                        while (!connect.readLine().isEmpty()) ;
                        plain.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
                        // Layers TLS over the open tunnel without closing it on close; server mode
                        // makes this end present HOST's certificate in the handshake.
                        SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(plain, HOST, 443, false);
                        socket.setUseClientMode(false);
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                        // The path is the second field of the request line; for example, "<method>
                        // /tjk/api/v2/app/hsg/d/open HTTP/1.1" gives "/tjk/api/v2/app/hsg/d/open".
                        String path = in.readLine().split(" ")[1];
                        int length = 0;
                        for (String line; !(line = in.readLine()).isEmpty(); ) {
                            // Header names are matched in any case, and substring(15) skips the 15
                            // characters of "content-length:". Without that header the body is
                            // read as empty.
                            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                        }
                        char[] body = new char[length];
                        // read may return fewer characters than asked, so this loops until length
                        // is reached. Content-Length counts bytes, so it equals the character
                        // count only for ASCII bodies such as URL-encoded forms.
                        for (int n = 0; n < length; ) n += in.read(body, n, length - n);
                        requests.add(path + "?" + new String(body));
                        // A fixed two-byte "ok" reply; Connection: close stops the client from
                        // reusing the tunnel.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes());
                        socket.close();
                    } catch (Exception e) {
                        // Any error ends the whole thread, so a failure on the first request also
                        // leaves the second poll to time out.
                        return;
                    }
                }
            }).start();
            // These proxy properties are JVM-wide; the finally block clears them so later code
            // connects directly.
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            OnMyHttpSourceListener listener = new OnMyHttpSourceListener() {
                @Override
                public void onMyRequestSuccess(String result) {
                }

                @Override
                public void onMyRequestFail() {
                }
            };
            // Polling before the second call keeps the two recorded requests in call order.
            ShouTiRequest.reqAdState(listener);
            assertFields("/tjk/api/v2/app/hsg/d/open", requests.poll(20, TimeUnit.SECONDS));
            ShouTiRequest.reqModelState(listener);
            assertFields("/tjk/api/v2/app/hsg/d/open2", requests.poll(20, TimeUnit.SECONDS));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /**
     * Checks the fixed fields, then recomputes token as the MD5 of vscode, "official", the ad app
     * id twice, utoken and today's yyyy-MM-dd date, joined by underscores. For example, vscode 12,
     * app id A and utoken U give "12_official_A_A_U_" followed by the date.
     */
    private static void assertFields(String path, String request) throws Exception {
        String[] parts = request.split("\\?");
        assertEquals(path, parts[0]);
        Map<String, String> form = TestServer.parse(parts[1]);
        assertEquals("official", form.get("cid"));
        assertEquals(CommonParams.AD_APPID, form.get("appid"));
        assertEquals(Utils.getUUID(), form.get("utoken"));
        // The concatenation is "" only when both fields are present and empty; a missing one would
        // add the text "null".
        assertEquals("", form.get("imei") + form.get("imsi"));
        String day = form.get("vscode") + "_official_" + CommonParams.AD_APPID + "_" + CommonParams.AD_APPID + "_" + form.get("utoken")
                + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // %032x puts back the leading zeros that BigInteger drops, giving all 32 lower-case hex
        // digits of the digest.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(day.getBytes()))), form.get("token"));
    }
}

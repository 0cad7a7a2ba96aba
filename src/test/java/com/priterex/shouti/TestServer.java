/*
 * Runs an HTTP server on a free loopback port and points Params.YOUDAO_API_URL_BASE at it, so the
 * app's question and essay requests reach it. Every request, whatever its path, gets status 200
 * with the text in answer, and the server keeps its path and decoded form fields for the tests.
 * Static helpers lay out lists, pump the main looper until a condition holds, write a small PNG
 * and check the error view. close stops the server but leaves the base URL pointing at its port,
 * so later requests find no server there.
 */
package com.priterex.shouti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A local stand-in for the question and essay APIs: answers `answer` and keeps the last form. */
public class TestServer implements AutoCloseable {
    public final HttpServer server;
    /**
     * Never cleared: fields from earlier requests stay until a later request sends the same name.
     */
    public final Map<String, String> form = new HashMap<>();
    public String path;
    public String answer = "";

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
            byte[] body = answer.getBytes("UTF-8");
            // A length of -1 tells HttpServer that no body follows, as for an empty answer,
            // whereas 0 would mean a chunked body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This is set after start, so the real port is known; the trailing slash lets the app's
        // endpoint paths follow directly.
        Params.YOUDAO_API_URL_BASE = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Splits a URL-encoded form into names and values, with a later duplicate name replacing the
     * earlier one. For example, "a=1&b=x%20y" gives a to "1" and b to "x y". A pair without '='
     * makes kv[1] throw ArrayIndexOutOfBoundsException.
     */
    public static Map<String, String> parse(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    public static void layout(View view) {
        // EXACTLY specs force a 1080 by 1920 pixel size; the tests' getChildCount then counts the
        // rows this layout pass created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper until the condition holds (the request answers on its own thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after at most 200 rounds with a 25 ms sleep each, about five seconds. The
        // looper is idled before each check so that callbacks posted by the request thread have
        // run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    public static byte[] photoBytes;

    /** A real image, kept as a file: its uri. */
    public static String photo() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 bitmap written losslessly as PNG; photoBytes keeps the exact bytes so a test
        // can rebuild the Base64 the app should send.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        photoBytes = png.toByteArray();
        // Every call uses the same file name, so it overwrites the previous photo and resets
        // photoBytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), photoBytes);
        return Uri.fromFile(file).toString();
    }

    public static void assertError(Activity activity, String message) throws Exception {
        TextView error = activity.findViewById(R.id.errorMsg);
        // Waits for the expected error text, then requires the loading view to be gone by that
        // moment.
        TestServer.await(() -> message.equals(error.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

/*
 * Makes one form-encoded HTTP call per request on a new thread and reports the body or a failure
 * to a listener on that same thread. Fields are URL-encoded into key=value pairs joined by &. A
 * GET appends them as the query, and any other call sends them as the POST body.
 */
package com.priterex.common.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {

    /**
     * Sends the fields as a form to baseUrl + path on a thread of its own (as a query when isGet),
     * and hands the body to the listener on that thread; no answer calls onMyRequestFail.
     */
    public void request(boolean isGet, String baseUrl, String path, Map<String, String> fields, OnMyHttpSourceListener listener) {
        new Thread(() -> {
            String body;
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    // Example: fields a=1 and b="x y" become a=1&b=x+y, and a null value is sent
                    // as the text null.
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
                }
                // A GET with no fields still ends in a bare ?.
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path + (isGet ? "?" + form : "")).openConnection();
                if (!isGet) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                }
                // getInputStream throws for error status codes, so those calls also end in
                // onMyRequestFail.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                    body = bytes.toString("UTF-8");
                }
            } catch (Exception e) {
                // Both callbacks run on the worker thread, so listeners must move to the main
                // thread before they touch views.
                listener.onMyRequestFail();
                return;
            }
            // This call sits outside the try, so an exception thrown by the listener is not turned
            // into onMyRequestFail.
            listener.onMyRequestSuccess(body);
        }).start();
    }
}

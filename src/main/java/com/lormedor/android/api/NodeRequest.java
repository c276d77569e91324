/*
 * One blocking call to the NodeJS server. It sends the session cookies from NodeJSCredentials
 * and the gatekeeper header that Signinup also sends, writes an optional JSON payload, and reads
 * the reply body, from the error stream when the status is not 2xx. It never throws on an error
 * status; the caller reads the code from the NodeResponse. Network errors are thrown, so it must
 * run off the UI thread.
 */
package com.lormedor.android.api;

import com.lormedor.android.tools.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NodeRequest {

    private static final Logger LOGGER = new Logger();

    public enum method {GET, POST, DELETE}

    private final String url;
    private final method m;
    private String payload = null;

    public NodeRequest(String url, method m) {
        this.url = url;
        this.m = m;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * Opens a connection with the method, timeouts, gatekeeper header and session cookies set;
     * NodeImageRequest opens its connections here too.
     */
    static HttpURLConnection open(String url, String requestMethod) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(requestMethod);
        conn.setReadTimeout(15000);
        conn.setConnectTimeout(15000);
        conn.setRequestProperty("x-csh-sauce", "YOUR_GATEKEEPER_KEY");
        conn.setRequestProperty("Cookie", "csh_token=" + NodeJSCredentials.TOKEN + "; csh_uuid=" + NodeJSCredentials.UUID);
        return conn;
    }

    /**
     * Reads the body of the reply, from the error stream on a non-2xx status; a reply with no
     * body gives an empty array.
     */
    static byte[] readBody(HttpURLConnection conn, int code) throws Exception {
        InputStream in = (code >= 200 && code < 300) ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    public NodeResponse send() throws Exception {
        HttpURLConnection conn = open(url, m.name());
        conn.setRequestProperty("Accept", "application/json");

        if (payload != null) {
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(payload.getBytes(StandardCharsets.UTF_8));
            os.close();
        }

        int code = conn.getResponseCode();
        String body;
        try {
            body = new String(readBody(conn, code), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }

        if (code < 200 || code >= 300) {
            LOGGER.e("NodeJS bad response: " + m + " " + url + " " + code + " " + body);
        }
        return new NodeResponse(code, body);
    }
}

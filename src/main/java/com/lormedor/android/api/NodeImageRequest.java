/*
 * One blocking image download from the NodeJS server, sent with the same session cookies and
 * header as NodeRequest. The body comes back as raw bytes; on an error status they are the
 * error body, which does not decode as an image. It must run off the UI thread.
 */
package com.lormedor.android.api;

import com.lormedor.android.tools.Logger;

import java.net.HttpURLConnection;

public class NodeImageRequest {

    private static final Logger LOGGER = new Logger();

    public enum method {GET}

    private final String url;
    private final method m;

    public NodeImageRequest(String url, method m) {
        this.url = url;
        this.m = m;
    }

    public NodeImageResponse send() throws Exception {
        HttpURLConnection conn = NodeRequest.open(url, m.name());
        int code = conn.getResponseCode();
        byte[] body = NodeRequest.readBody(conn, code);
        conn.disconnect();

        if (code < 200 || code >= 300) {
            LOGGER.e("NodeJS bad image response: " + url + " " + code);
        }
        return new NodeImageResponse(body);
    }
}

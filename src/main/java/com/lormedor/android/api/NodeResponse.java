/*
 * What a NodeRequest got back: the HTTP status code and the body as text. On an error status the
 * body is the server's error body, so callers check the code before trusting it.
 */
package com.lormedor.android.api;

public class NodeResponse {
    private final int responseCode;
    private final String response;

    public NodeResponse(int responseCode, String response) {
        this.responseCode = responseCode;
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

/*
 * The raw bytes of an image that NodeImageRequest fetched, ready for BitmapFactory.
 */
package com.lormedor.android.api;

public class NodeImageResponse {
    private final byte[] response;

    public NodeImageResponse(byte[] response) {
        this.response = response;
    }

    public byte[] getResponse() {
        return response;
    }
}

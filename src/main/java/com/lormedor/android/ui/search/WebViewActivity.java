/*
 * Shows one web page in a full-screen WebView, taking the URL from the launching intent's
 * "csh.webview.url" extra.
 */
package com.lormedor.android.ui.search;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the Web View
        WebView myWebView = new WebView(this);
        // Returning false makes the WebView load followed links itself instead of passing them to
        // another app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        setContentView(myWebView);

        // Intent Params
        String url = null;
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            url = extras.getString("csh.webview.url");
         }
        myWebView.loadUrl(url);
    }

}

/*
 * Signs the current Google account in to the NodeJS server by POSTing a JSON body with the account
 * id, email, the supplied ID token and type "google". It then takes the session token and user
 * UUID out of the response's Set-Cookie headers. The call blocks on network I/O. On a 200 reply it
 * ends by writing both values into the static NodeJSCredentials fields and setting
 * CSHApplication.isLoggedIn; any other status throws, so the caller does not go on signed in.
 */
package com.lormedor.android.api;

import android.content.Context;

import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Signinup {

    private static final Logger LOGGER = new Logger();

    public static void signup(Context context, String idToken)throws Exception{
        // NodeJS
        String url = APIEndpoints.getNodeJSServer() + APIEndpoints.usersigninup;
        URL obj = new URL(url);

        HttpURLConnection conn = (HttpURLConnection) obj.openConnection();

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");

        conn.setRequestProperty("Accept","application/json");
        conn.setRequestProperty("x-csh-sauce", "YOUR_GATEKEEPER_KEY");

        // Send post request
        conn.setReadTimeout(15000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);

        // getOutputStream opens the connection, so the method, headers and timeouts must all be
        // set before this line; setting them afterwards throws IllegalStateException.
        OutputStream os = conn.getOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

        //Create JSONObject here
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

        JSONObject jsonParam = new JSONObject();
        jsonParam.put("user_id", account.getId());
        jsonParam.put("email", account.getEmail());
        jsonParam.put("token", idToken);
        jsonParam.put("type", "google");

        // The writer and then the stream are closed to finish the body; getResponseCode below
        // sends nothing more and waits for the reply, for up to the 15-second read timeout.
        writer.write(jsonParam.toString());
        writer.flush();
        writer.close();
        os.close();

        int responseCode = conn.getResponseCode();

        // All three start empty; a non-200 reply throws below before TOKEN and UUID are set.
        String response = "",responseToken = "",responseUUID = "";

        if(responseCode == HttpURLConnection.HTTP_OK) {
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String tempInput = "";
            // readLine drops line breaks, so a multi-line body is joined with no separators.
            while ((tempInput = in.readLine()) != null) {
                response += tempInput;
            }

            // print result headers
            for (Map.Entry<String, List<String>> k : conn.getHeaderFields().entrySet()) {
                String value = "";
                for (String kk : k.getValue()) {
                    value += kk + ",";
                }
                // session cookies carry the auth token
                if ("Set-Cookie".equalsIgnoreCase(k.getKey())) {
                    value = "(hidden)";
                }

                LOGGER.d("NodeJS : " + k.getKey() + " - " + value);
            }

            // Headers
            Map<String, List<String>> map = conn.getHeaderFields();
            // For a cookie such as "csh_token=abc; Path=/" the text after the first '=' and before
            // the first ';' is kept, giving "abc"; csh_uuid is parsed the same way.
            for (String cookies : map.get("Set-Cookie")) {
                if (cookies.contains("csh_token")) {
                    responseToken = cookies.split("=")[1].split(";")[0];
                }
                if (cookies.contains("csh_uuid")) {
                    responseUUID = cookies.split("=")[1].split(";")[0];
                }
            }
        }
        else{
            // On an error status the error body is read only for logging, no cookies are parsed,
            // and the sign-in fails.
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
            String tempInput = "";
            while ((tempInput = in.readLine()) != null) {
                response += tempInput;
            }
            LOGGER.e("NodeJS bad response: Signinup " + response);
            throw new Exception("Signinup failed with status " + responseCode);
        }

        LOGGER.d("NodeJS response: " + response);

        LOGGER.d("NodeJS responseToken : " + (responseToken.isEmpty() ? "none" : "received"));
        LOGGER.d("NodeJS responseUUID : " + responseUUID);

        // These static fields are shared, so later requests that read NodeJSCredentials use
        // whatever this call stored, including empty strings.
        NodeJSCredentials.TOKEN = responseToken;
        NodeJSCredentials.UUID = responseUUID;
        CSHApplication.isLoggedIn = true;

    }


}

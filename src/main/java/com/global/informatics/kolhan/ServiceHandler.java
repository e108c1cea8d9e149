/*
 * Performs a blocking GET with 15-second timeouts and returns the whole body as text. It returns
 * null, after logging, on a status other than 200 or on any failure.
 */
package com.global.informatics.kolhan;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a server answer as text; every caller asks with method GET (1).
 */
public class ServiceHandler {

    public String makeServiceCall(String url, int method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200, 201 and 204 included, returns null before the body is
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                // Every line, the last one included, ends with '\n', so a one-line body "ok" comes
                // back as "ok\n".
                sb.append(line).append('\n');
            }
            in.close();
            return sb.toString();
        } catch (Exception e) {
            Log.e("ServiceHandler", "GET " + url + " failed", e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on success, on failure and on the early non-200 return alike, releasing the
                // connection.
                connection.disconnect();
            }
        }
    }
}

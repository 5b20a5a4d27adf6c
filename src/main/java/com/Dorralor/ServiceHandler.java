/*
 * Sends one HTTP request per makeServiceCall call and returns the whole response body decoded as
 * UTF-8. The params are form-encoded into name=value pairs joined by '&', and for POST they are
 * written as the request body before the response is read. Any IOException, whether from
 * connecting, writing, reading or an error status, ends the call with null.
 */
package com.Dorralor;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Makes the app's HTTP calls. HttpURLConnection follows the JVM's standard proxy settings.
 */
public class ServiceHandler {
    public final static int POST = 2;

    /**
     * Sends the params form-encoded (in the body for POST) and returns the response body, or null
     * when no response comes back.
     */
    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair param : params) {
                // The '&' goes only between pairs, so the single pair ("method", "GetCategory")
                // gives "method=GetCategory" with no leading separator.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (method == POST) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // Reading the response is what raises an IOException for an unreachable host or a 4xx
            // or 5xx status, which the catch turns into null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}

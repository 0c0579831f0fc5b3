package com.torredex.softkeyz;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class http {

    /** True when the server answers the URL with 200. */
    public static boolean file_exists(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("HEAD");
        try {
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }

    /** The body the server sends for the URL, its lines joined by "\n". */
    public static String getStringfromURL(URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (body.length() > 0) body.append("\n");
                body.append(line);
            }
        }
        return body.toString();
    }
}

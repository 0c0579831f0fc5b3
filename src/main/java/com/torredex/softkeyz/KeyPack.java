package com.torredex.softkeyz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * A pack of the online gallery, from one line of the server's listing:
 * folder~name~author~downloads~upload_time(~sponsored). url is the pack's folder and ends in "/".
 */
public class KeyPack {
    public URL url;
    public String name;
    public String author;
    public int download_count;
    public int upload_time;
    public String server_key;
    public boolean isSponsored = false;

    public KeyPack(URL url, String name, String author, String download_count, String server_key, String upload_time) {
        this.url = url;
        this.name = name;
        this.author = author;
        this.download_count = Integer.parseInt(download_count);
        this.server_key = server_key;
        this.upload_time = Integer.parseInt(upload_time);
    }

    public KeyPack(URL url, String name, String author, String download_count, String server_key, String upload_time,
                   String sponsored) {
        this(url, name, author, download_count, server_key, upload_time);
        isSponsored = sponsored.equals("1");
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public URL getURL() {
        return url;
    }

    /** The pack's preview.png, or null when it can't be had. */
    public Bitmap getImage() {
        try (InputStream in = new URL(url.toExternalForm() + "preview.png").openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Serves files from the app's assets over HTTP on port 9997, mapping "/" to index.html and any
 * other path to the asset of the same name. The content type is chosen from substrings of the
 * path, with JavaScript as the default. A missing asset yields a plain "Failed Html" body with
 * status 200.
 */
package com.lz.byyjj.web;

import com.lz.byyjj.base.MyApplication;

import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

public class LocalWebServer extends NanoHTTPD {


    public LocalWebServer() {
        super(9997);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        String url = uri.substring(1);
        if (uri.equals("/")) {
            url = "index.html";
        }

        String type = "application/javascript";
        // Matching is by substring, so "app.css" is sent as text/css and "logo.png" falls through
        // to application/javascript.
        if (url.contains(".css")) {
            type = "text/css";
        } else if (url.contains(".html") || url.contains(".htm")) {
            type = "text/html";
        } else if (url.contains(".ico")) {
            type = "image/x-icon";
        }
        try {
            InputStream inputStream = MyApplication.getContext().getAssets().open(url);
            return newChunkedResponse(Response.Status.OK, type, inputStream);
        } catch (Exception e) {
            System.out.println("---------error:" + e);
            return newFixedLengthResponse("Failed Html");
        }
    }
}

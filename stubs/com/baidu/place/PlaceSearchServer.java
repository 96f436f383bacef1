package com.baidu.place;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu place-search API, on 127.0.0.1 at the port that assets/remote_config.json
 * names. It answers the region search and the suggestion search from the place list places.tsv
 * (name, address, city, country, lat, lng): the keyword is matched in name or address; region
 * 全国 keeps places in China, 全球 keeps all, another region keeps places in that city.
 * Start: java -cp target/classes com.baidu.place.PlaceSearchServer
 */
public class PlaceSearchServer {

    public static final int PORT = 8765;

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("place search on http://127.0.0.1:" + PORT);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/place/v3/region", PlaceSearchServer::answer);
        server.createContext("/place_abroad/v1/suggestion", PlaceSearchServer::answer);
        server.start();
        return server;
    }

    /**
     * The place list, a row each: name, address, city, country, lat, lng.
     */
    public static List<String[]> places() throws IOException {
        List<String[]> places = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlaceSearchServer.class.getResourceAsStream("/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                places.add(line.split("\t"));
            }
        }
        return places;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String keyword = query.getOrDefault("query", "");
        String region = query.getOrDefault("region", "全国");

        StringBuilder json = new StringBuilder("{\"status\":0,\"result\":[");
        for (String[] place : places()) {
            boolean inRegion = region.equals("全球")
                    || (region.equals("全国") ? place[3].equals("中国") : region.startsWith(place[2]));
            if (inRegion && (place[0].contains(keyword) || place[1].contains(keyword))) {
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"name\":\"").append(escape(place[0]))
                        .append("\",\"address\":\"").append(escape(place[1]))
                        .append("\",\"location\":{\"lat\":").append(place[4])
                        .append(",\"lng\":").append(place[5]).append("}}");
            }
        }
        byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

/*
 * Robolectric tests of the helper classes. They cover HttpClient posting results on EventBus,
 * MapUrlBuilder's search, start and street-view URLs with and without loaded settings, AesCipher's
 * encryption, and the local web server's answers. Before each test the object registers on the
 * default EventBus and queues every BaseMessageEvent it receives, so a test can wait for an
 * asynchronous reply with poll.
 */
package com.lz.byyjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lz.byyjj.event.BaseMessageEvent;
import com.lz.byyjj.util.AesCipher;
import com.lz.byyjj.util.HttpClient;
import com.lz.byyjj.util.MapUrlBuilder;
import com.lz.gg.config.RemoteConfig;
import com.sun.net.httpserver.HttpServer;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A blocking queue lets a test wait on events that EventBus may deliver from another thread.
     */
    private final BlockingQueue<BaseMessageEvent> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(BaseMessageEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering keeps this instance from receiving events from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void sendRequestPostsTheBodyOrAFailure() throws Exception {
        // Port 0 lets the system pick a free port, read back with getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HttpClient.getInstance().sendRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/q", new BaseMessageEvent());
            // poll waits up to 20 seconds for the posted event, and returns null on timeout.
            BaseMessageEvent event = events.poll(20, TimeUnit.SECONDS);
            assertTrue(event.success);
            assertEquals("{\"status\":0}", event.result);
        } finally {
            server.stop(0);
        }

        int closedPort;
        // The socket is closed on leaving the block, so nothing listens on that port and the next
        // request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpClient.getInstance().sendRequest("http://127.0.0.1:" + closedPort + "/q", new BaseMessageEvent());
        assertFalse(events.poll(20, TimeUnit.SECONDS).success);
    }

    @Test
    public void searchUrlsComeFromSettingsElseFromBaidu() {
        assertEquals("http://127.0.0.1:8765/place/v3/region?page_num=0&query=%E6%95%85%E5%AE%AB&region=全国&output=json",
                MapUrlBuilder.buildSearchUrl(0, "故宫", null));
        assertEquals("http://127.0.0.1:8765/place_abroad/v1/suggestion?query=Louvre&region=全球&output=json",
                MapUrlBuilder.buildStartUrl("Louvre"));
        // The ampersand must be encoded, or the query parameter would end at it.
        assertEquals("Tom & Jerry", HttpUrl.get(MapUrlBuilder.buildSearchUrl(0, "Tom & Jerry", null)).queryParameter("query"));

        // Without configBean, MapUrlBuilder falls back to the Baidu hosts and adds page_size=20 to
        // the region search.
        RemoteConfig.configBean = null;
        assertTrue(MapUrlBuilder.buildSearchUrl(1, "故宫", "北京")
                .startsWith("https://api.map.baidu.com/place/v3/region?page_num=1&query=%E6%95%85%E5%AE%AB&region=北京&page_size=20"));
        // startsWith leaves room for parameters appended after output=json.
        assertTrue(MapUrlBuilder.buildStartUrl("Louvre")
                .startsWith("http://api.map.baidu.com/place_abroad/v1/suggestion?query=Louvre&region=全球&output=json"));
        assertEquals("Tom & Jerry", HttpUrl.get(MapUrlBuilder.buildStartUrl("Tom & Jerry")).queryParameter("query"));
    }

    @Test
    public void streetUrlAddsPanoIdAndServerOnlyWhenGiven() {
        String page = "file:///android_asset/web/panorama/google.html?longitude=116.39&latitude=39.91";
        // A null panorama id gives the bare page with only the coordinates.
        assertEquals(page, MapUrlBuilder.buildGoogleStreetUrl(39.91, 116.39, null));

        // Needs publicConfigBean from the loaded settings. The server address is then
        // percent-encoded into the server parameter.
        RemoteConfig.publicConfigBean.googlestreetip = "https://streets.example/v1";
        assertEquals(page + "&panoId=p7&server=https%3A%2F%2Fstreets.example%2Fv1",
                MapUrlBuilder.buildGoogleStreetUrl(39.91, 116.39, "p7"));
    }

    @Test
    public void aesEncryptDecryptsBackWithTheGeneratedKey() throws Exception {
        String key = AesCipher.generateKey();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Decrypting with AES/ECB/PKCS5Padding and the Base64-decoded key checks that encrypt uses
        // that same mode and returns Base64.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(AesCipher.encrypt("{\"query\":\"故宫\"}", key)));
        assertEquals("{\"query\":\"故宫\"}", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void localWebServerServesAssetsByType() throws Exception {
        // Port 9997 is the local web server's, and this test starts no server itself.
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:9997/web/panorama/google.html").openConnection();
        // The content type follows the file extension.
        assertEquals("text/html", page.getContentType());
        assertTrue(read(page.getInputStream()).contains("URLSearchParams"));

        HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:9997/web/none.js").openConnection();
        // getInputStream throws on error statuses, so this shows that a missing asset is answered
        // with a success status and the body "Failed Html".
        assertEquals("Failed Html", read(missing.getInputStream()));
    }

    private static String read(InputStream in) throws Exception {
        // The try closes the stream even when reading fails.
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

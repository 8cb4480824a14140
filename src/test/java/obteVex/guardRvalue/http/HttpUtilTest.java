package obteVex.guardRvalue.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpUtilTest {

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Keeps what reached StringCallback, as "ok:<body>" or "error:<code>:<message>". */
    private static final class Outcome implements StringCallback {
        /**
         * Completed by whichever callback fires first; CompletableFuture ignores any later
         * completion.
         */
        final CompletableFuture<String> result = new CompletableFuture<>();

        @Override
        public void onSuccess(String response) {
            result.complete("ok:" + response);
        }

        @Override
        public void onError(int code, String message) {
            result.complete("error:" + code + ":" + message);
        }
    }

    @Test
    public void anHttpErrorCodeReachesOnErrorWithTheCodeAndMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Outcome outcome = new Outcome();

        HttpUtil.getAsync(server.url("/verify/com.example/sku/token").toString(), outcome);

        // "Client Error" is the reason phrase MockWebServer writes for a 4xx code set without an
        // explicit message.
        assertEquals("error:404:Client Error", outcome.result.get(5, TimeUnit.SECONDS));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/verify/com.example/sku/token", request.getPath());
    }

    @Test
    public void aRefusedConnectionReachesOnErrorWithCodeMinusOne() throws Exception {
        // The URL is taken before shutdown, so it points at a port with nothing listening.
        String url = server.url("/verify").toString();
        server.shutdown();
        Outcome outcome = new Outcome();

        HttpUtil.getAsync(url, outcome);

        String result = outcome.result.get(10, TimeUnit.SECONDS);
        assertNotNull(result);
        // Only the prefix is compared, because the message after it comes from the connection
        // failure.
        assertEquals("error:-1:", result.substring(0, "error:-1:".length()));
    }
}

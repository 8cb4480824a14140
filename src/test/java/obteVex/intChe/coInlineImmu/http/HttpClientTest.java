/*
 * Drives HttpClient's static methods against a MockWebServer on loopback that is started fresh for
 * each test. Async calls are checked through BodyCallback, which turns OkHttp's callback into a
 * CompletableFuture the test can wait on with a timeout. Blocking calls are checked by the
 * IOException they throw. The cases covered are GET with headers, JSON and form POSTs, error codes
 * turned into exceptions that carry the code, a refused connection reaching onFailure, and
 * cancelling by tag.
 */
package obteVex.intChe.coInlineImmu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {

    /**
     * A new server per test is needed because some tests shut it down early, and a shut-down
     * MockWebServer cannot be started again.
     */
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

    /** Hands the body (or the failure) of an enqueued call on to the test thread. */
    private static final class BodyCallback implements Callback {
        /**
         * Completed exactly once: with code and body on a response, or exceptionally on failure,
         * so get() rethrows the IOException wrapped in an ExecutionException.
         */
        final CompletableFuture<String> body = new CompletableFuture<>();

        @Override
        public void onFailure(Call call, IOException e) {
            body.completeExceptionally(e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Joins code and body with a space, so a 200 with body got becomes 200 got; string()
            // reads the body and closes it.
            body.complete(response.code() + " " + response.body().string());
        }
    }

    @Test
    public void getPostAndFormReachTheServerAndTheCallbackGetsTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("got"));
        server.enqueue(new MockResponse().setBody("posted"));
        server.enqueue(new MockResponse().setBody("form"));
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Probe", "1");

        BodyCallback get = new BodyCallback();
        // The query string must reach the server unchanged and the X-Probe header must be sent; t
        // is the call's tag.
        HttpClient.enqueueGet(server.url("/config?id=7").toString(), headers, "t", get);
        assertEquals("200 got", get.body.get(5, TimeUnit.SECONDS));
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", r.getMethod());
        assertEquals("/config?id=7", r.getPath());
        assertEquals("1", r.getHeader("X-Probe"));

        BodyCallback post = new BodyCallback();
        // Null headers and a null tag must be accepted, and the JSON text must be sent as the raw
        // body.
        HttpClient.enqueuePost(server.url("/verify").toString(), null, "{\"token\":\"abc\"}", null, post);
        assertEquals("200 posted", post.body.get(5, TimeUnit.SECONDS));
        r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", r.getMethod());
        assertEquals("{\"token\":\"abc\"}", r.getBody().readUtf8());

        Map<String, String> form = new LinkedHashMap<>();
        form.put("a", "1");
        // LinkedHashMap keeps a before b, which fixes the order of the expected form body.
        form.put("b", null);
        BodyCallback formCall = new BodyCallback();
        HttpClient.enqueueForm(server.url("/form").toString(), null, form, null, formCall);
        assertEquals("200 form", formCall.body.get(5, TimeUnit.SECONDS));
        r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", r.getMethod());
        assertTrue(r.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // a null form value is sent empty
        assertEquals("a=1&b=", r.getBody().readUtf8());
    }

    @Test
    public void blockingCallsThrowOnAnHttpErrorCode() throws Exception {
        // Four answers are served in order, one per call: 500, 404, 404 with a body, then 200.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.enqueue(new MockResponse().setBody("ok"));
        try {
            HttpClient.fetchString(server.url("/a").toString(), null, null);
            fail("a 500 answer must not pass as a body");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("code=500"));
        }
        try {
            HttpClient.postString(server.url("/b").toString(), null, "x", null);
            fail("a 404 answer must not pass as a body");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("code=404"));
        }
        try {
            HttpClient.fetchStream(server.url("/c").toString(), null, null);
            fail("a 404 answer must not pass as a stream");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("code=404"));
        }
        // The fourth call must still succeed after three error answers.
        assertEquals("ok", HttpClient.fetchString(server.url("/d").toString(), null, null));
        // each failed answer was closed, so its connection was free for the next call
        for (int i = 0; i < 3; i++) {
            server.takeRequest(5, TimeUnit.SECONDS);
        }
        // Sequence numbers count requests on one connection from 0, so 3 for the fourth request
        // means all four went over a single connection.
        assertEquals(3, server.takeRequest(5, TimeUnit.SECONDS).getSequenceNumber());
    }

    @Test
    public void aRefusedConnectionReachesOnFailure() throws Exception {
        String url = server.url("/gone").toString();
        // Shut down before the call, so nothing listens on that port.
        server.shutdown();
        BodyCallback cb = new BodyCallback();
        HttpClient.enqueueGet(url, null, null, cb);
        try {
            cb.body.get(10, TimeUnit.SECONDS);
            fail("no server listens there");
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }

    @Test
    public void cancelByTagCancelsOnlyThatTagsCalls() throws Exception {
        // Headers delayed by 3 seconds keep the tagged call in flight while it is cancelled.
        server.enqueue(new MockResponse().setBody("slow").setHeadersDelay(3, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody("other"));
        BodyCallback tagged = new BodyCallback();
        HttpClient.enqueueGet(server.url("/slow").toString(), null, "screen-1", tagged);
        // Waiting until the server has the request ensures the call is under way before it is
        // cancelled.
        server.takeRequest(5, TimeUnit.SECONDS);

        HttpClient.cancelByTag("screen-1");
        // Cancelling with a null tag must neither throw nor affect anything already handled.
        HttpClient.cancelByTag(null);
        try {
            tagged.body.get(5, TimeUnit.SECONDS);
            fail("the tagged call was cancelled");
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }

        BodyCallback untagged = new BodyCallback();
        // A call under another tag, made after the cancels, must complete normally.
        HttpClient.enqueueGet(server.url("/other").toString(), null, "screen-2", untagged);
        assertEquals("200 other", untagged.body.get(5, TimeUnit.SECONDS));
    }
}

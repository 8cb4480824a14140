/*
 * Sends analytics reports through RequestTarget and PageLoaderState to a local MockWebServer and
 * watches what reaches the game through ShadowGameNatives. A success must arrive as a form POST
 * with its reply passed on. A refused connection must be passed on naming the host. HTTP 500
 * answers must be retried up to a limit before the failure is passed on. Results arrive from other
 * threads, so the tests poll the shared log with waitFor instead of asserting at once.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import obteVex.intChe.coInlineImmu.ShadowGameNatives;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import codec.StringDecryptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Only the game's native methods are shadowed; AnalyticsHub and the senders run their own code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameNatives.class, instrumentedPackages = {"obteVex.intChe.coInlineImmu"})
public class ReportSenderTest {

    private final MockWebServer server = new MockWebServer();
    // The shared AnalyticsHub fills both of the first two constructor arguments of each sender;
    // its reportInterval and retry level set the request counts checked below.
    private final AnalyticsHub hub = AnalyticsHub.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();
    // the form the senders compare for POST
    private final String post = StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{});

    @Before
    public void setUp() throws Exception {
        ShadowGameNatives.sent.clear();
        // the game runs the messages it is sent
        programmerExport.setExecutor(Runnable::run);
        // Loopback with port 0 lets the system pick a free port for each test.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks every 50 ms for up to 100 tries, about 5 seconds, then returns the last result so
        // a timeout fails the assertion with the log as its message.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void eventIsPostedAsFormAndTheReplyGoesToTheGame() throws Exception {
        server.enqueue(new MockResponse().setBody("reply-body"));
        // The JSON body {"event":"start"} must reach the server as the form body event=start.
        new RequestTarget(hub, hub, context, server.url("/report").toString(), "{\"event\":\"start\"}", 5, "start", post).send();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("event=start", request.getBody().readUtf8());
        assertTrue(ShadowGameNatives.sent.toString(), waitFor(() -> ShadowGameNatives.sent.stream().anyMatch(m -> m.contains("reply-body"))));
    }

    @Test
    public void refusedConnectionIsHandedToTheGameAsAFailure() throws Exception {
        String url = server.url("/report").toString();
        // Shutting the server down before sending closes the port, so the connection is refused
        // and the failure passed on must name 127.0.0.1.
        server.shutdown();

        new RequestTarget(hub, hub, context, url, "{\"event\":\"start\"}", 5, "start", post).send();

        assertTrue(ShadowGameNatives.sent.toString(), waitFor(() -> ShadowGameNatives.sent.stream().anyMatch(m -> m.contains("127.0.0.1"))));
    }

    @Test
    public void failedReportIsRetriedUpToTheLimitThenReported() throws Exception {
        // Ten 500 answers are more than the retries the test expects, so every attempt fails.
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        new PageLoaderState(hub, hub, context, server.url("/report").toString(), "{\"event\":\"start\"}", 5, "start", post).send();

        assertTrue(ShadowGameNatives.sent.toString(), waitFor(() -> ShadowGameNatives.sent.stream().anyMatch(m -> m.contains("500"))));
        // One first attempt plus reportInterval retries; a reportInterval of 3, for example, would
        // mean 4 requests.
        assertEquals(1 + hub.reportInterval, server.getRequestCount());
    }

    @Test
    public void retryWithoutGrowingDelayStillStopsAtTheLimit() throws Exception {
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        // The hub is shared with the other tests, so finally sets the level back to 0.
        hub.setRetryLevel(2);
        try {
            RequestTarget target = new RequestTarget(hub, hub, context, server.url("/report").toString(), "{\"event\":\"start\"}", 5, "start", post);
            target.setRetryPolicy(true, 0, 0);
            target.send();
            assertTrue(ShadowGameNatives.sent.toString(), waitFor(() -> ShadowGameNatives.sent.stream().anyMatch(m -> m.contains("500"))));
            // Retry level 2 gives one attempt plus two retries, 3 requests, even with the zero
            // arguments passed to setRetryPolicy.
            assertEquals(3, server.getRequestCount());

            ShadowGameNatives.sent.clear();
            PageLoaderState sender = new PageLoaderState(hub, hub, context, server.url("/report").toString(), "{\"event\":\"start\"}", 5, "start", post);
            sender.setRetryPolicy(true, 0, 0);
            sender.send();
            assertTrue(ShadowGameNatives.sent.toString(), waitFor(() -> ShadowGameNatives.sent.stream().anyMatch(m -> m.contains("500"))));
            // The server's count is cumulative: the 3 from RequestTarget plus PageLoaderState's 1
            // + reportInterval, so level 2 must not change PageLoaderState's limit.
            assertEquals(3 + 1 + hub.reportInterval, server.getRequestCount());
        } finally {
            hub.setRetryLevel(0);
        }
    }
}

/*
 * Tests FileDownloadHandler against a local MockWebServer: each request goes out through
 * HttpUtil.enqueue2, and a Recorder captures the DownloadTask listener calls, its latches letting
 * the test thread wait for the asynchronous result. Cases cover a full download written to its
 * target with consistent progress, a 206 answer appended to a partial file, a 200 answer to a
 * resume replacing the partial data, an empty save path keeping the body in memory, an HTTP 404,
 * and a refused connection. Success calls both onResponse and onFinished; the failure cases expect
 * onResponse alone.
 */
package evreLix.popIllinois.deleInitialization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import obteVex.guardRvalue.http.HttpUtil;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDownloadHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        // Binds to loopback on port 0 so the OS picks a free port; server.url builds URLs with it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws IOException {
        // Stops the server after each test so its port and threads are released.
        server.shutdown();
    }

    /** Records what the download reports; done when a result arrives. */
    private static final class Recorder implements DownloadTask.Listener {
        /**
         * done opens on onResponse and finished on onFinished; the error tests check finished
         * still counts 1, so onFinished was never called.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Callbacks can come from another thread than the test's, hence a synchronized list and
         * volatile fields read after the latch.
         */
        final List<long[]> progress = Collections.synchronizedList(new ArrayList<>());
        volatile int id;
        volatile int status;
        volatile String error;
        volatile byte[] data;
        final CountDownLatch finished = new CountDownLatch(1);

        @Override
        public void onResponse(int requestId, int status, String error, byte[] data) {
            this.id = requestId;
            this.status = status;
            this.error = error;
            this.data = data;
            done.countDown();
        }

        @Override
        public void notifyProgress(int requestId, int read, long current, long total) {
            // Each entry is {requestId, bytes read this chunk, running total, expected total}.
            progress.add(new long[]{requestId, read, current, total});
        }

        @Override
        public void onFinished() {
            finished.countDown();
        }
    }

    private static byte[] payload(int size) {
        byte[] bytes = new byte[size];
        // i * 31 + 7 cut to a byte, e.g. 7, 38, 69 for i = 0, 1, 2, so neighbouring bytes differ
        // and a shifted or reordered write fails assertArrayEquals.
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        return bytes;
    }

    private void download(DownloadTask task, String path) {
        // Wraps the task in a FileDownloadHandler and enqueues a GET for the given path on the
        // mock server.
        HttpUtil.enqueue2(new Request.Builder().url(server.url(path)).build(), new FileDownloadHandler(task));
    }

    @Test
    public void writesTheServedBytesWhereAskedAndReportsProgress() throws Exception {
        byte[] served = payload(10000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(served)));
        File target = new File(folder.getRoot(), "levels/pack.bin");
        // The target's parent directory is created before the download.
        target.getParentFile().mkdirs();
        File temp = new File(folder.getRoot(), "pack.part");
        Recorder recorder = new Recorder();

        // Offset 0: a fresh download staged in temp; the asserts expect the bytes at target and
        // temp gone afterwards.
        download(new DownloadTask(7, "pack", target.getPath(), temp, 0, recorder), "/pack.bin");

        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        assertEquals(7, recorder.id);
        assertEquals(0, recorder.status);
        assertNull(recorder.error);
        assertTrue(recorder.finished.await(5, TimeUnit.SECONDS));
        assertArrayEquals(served, Files.readAllBytes(target.toPath()));
        assertFalse(temp.exists());
        long sum = 0;
        // Every entry must carry id 7, a running total equal to the sum of chunk sizes so far, and
        // a total of 10000; the sums must reach 10000.
        for (long[] p : recorder.progress) {
            assertEquals(7, p[0]);
            sum += p[1];
            assertEquals(sum, p[2]);
            assertEquals(served.length, p[3]);
        }
        assertEquals(served.length, sum);
        // A finished download leaves DownloadLengths.pendingKeys mapping its key "pack" to TRUE.
        assertEquals(Boolean.TRUE, DownloadLengths.pendingKeys.get("pack"));
    }

    @Test
    public void aResumedDownloadAppendsToThePartialFileAndCountsOnFromTheOffset() throws Exception {
        // 206 Partial Content carrying only the rest of the file, "world".
        server.enqueue(new MockResponse().setResponseCode(206).setBody("world"));
        File target = new File(folder.getRoot(), "greeting.txt");
        // The target holds stale "old" content, which must be replaced, not appended to.
        Files.write(target.toPath(), "old".getBytes());
        File temp = new File(folder.getRoot(), "greeting.part");
        Files.write(temp.toPath(), "hello ".getBytes());
        Recorder recorder = new Recorder();

        // Offset 6 matches the 6 bytes of "hello " already in temp; the 5 served bytes are
        // appended, so the last running total is 6 + 5 = 11 and the target reads "hello world".
        download(new DownloadTask(8, "greeting", target.getPath(), temp, 6, recorder), "/greeting.txt");

        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        assertEquals(0, recorder.status);
        assertNull(recorder.error);
        assertEquals("hello world", new String(Files.readAllBytes(target.toPath())));
        long[] last = recorder.progress.get(recorder.progress.size() - 1);
        assertEquals(11, last[2]);
    }

    @Test
    public void aServerThatIgnoresTheRangeAndSendsTheWholeFileReplacesThePartialFile() throws Exception {
        // A plain 200 with the whole body although the task asks to resume at offset 6.
        server.enqueue(new MockResponse().setBody("hello world"));
        File target = new File(folder.getRoot(), "whole.txt");
        File temp = new File(folder.getRoot(), "whole.part");
        Files.write(temp.toPath(), "hello ".getBytes());
        Recorder recorder = new Recorder();

        download(new DownloadTask(12, "whole", target.getPath(), temp, 6, recorder), "/whole.txt");

        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        assertEquals(0, recorder.status);
        assertEquals("hello world", new String(Files.readAllBytes(target.toPath())));
        // The last running total is 11, the body length, not 6 + 11 = 17, so the partial bytes
        // were dropped rather than counted on.
        assertEquals(11, recorder.progress.get(recorder.progress.size() - 1)[2]);
    }

    @Test
    public void anEmptySavePathKeepsTheBodyInMemory() throws Exception {
        server.enqueue(new MockResponse().setBody("in memory"));
        Recorder recorder = new Recorder();

        // Empty save path; the temp file given must never be created.
        download(new DownloadTask(9, "mem", "", new File(folder.getRoot(), "unused.part"), 0, recorder), "/m");

        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        assertEquals(0, recorder.status);
        assertEquals("in memory", new String(recorder.data));
        assertTrue(recorder.finished.await(5, TimeUnit.SECONDS));
        assertFalse(new File(folder.getRoot(), "unused.part").exists());
    }

    @Test
    public void anHttpErrorCodeIsReportedAndNothingIsWritten() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        File target = new File(folder.getRoot(), "absent.bin");
        File temp = new File(folder.getRoot(), "absent.part");
        Recorder recorder = new Recorder();

        download(new DownloadTask(10, "absent", target.getPath(), temp, 0, recorder), "/absent.bin");

        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        // A 404 reports status -2 with MockWebServer's reason phrase for 4xx codes, "Client
        // Error".
        assertEquals(-2, recorder.status);
        assertEquals("Client Error", recorder.error);
        assertEquals(1, recorder.finished.getCount());
        assertFalse(target.exists());
        assertFalse(temp.exists());
    }

    @Test
    public void aRefusedConnectionIsReportedAsAFailure() throws Exception {
        String path = "/later.bin";
        Request request = new Request.Builder().url(server.url(path)).build();
        // The request is built while the server is up, so its URL carries the real port; shutting
        // down first makes the connection fail.
        server.shutdown();
        Recorder recorder = new Recorder();

        HttpUtil.enqueue2(request, new FileDownloadHandler(
                new DownloadTask(11, "later", new File(folder.getRoot(), "later.bin").getPath(),
                        new File(folder.getRoot(), "later.part"), 0, recorder)));

        // A longer wait than the other tests, leaving time for the connection attempt to fail.
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        // A connection failure reports status 0 with the exception named in the error text, unlike
        // the -2 of an HTTP error.
        assertEquals(0, recorder.status);
        assertTrue(recorder.error, recorder.error.contains("ConnectException"));
        assertEquals(1, recorder.finished.getCount());
    }
}

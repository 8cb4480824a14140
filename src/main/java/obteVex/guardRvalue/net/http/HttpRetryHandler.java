/*
 * Decides whether the Apache HTTP client sends a failed request again. retryRequest first compares
 * the attempt count with the limit given at construction. It then refuses exceptions that match
 * the static non-retriable set through matchesAny. Finally it refuses requests whose method name
 * equals a decoded string, reading the request from the context. A retry blocks the calling thread
 * for 1.5 seconds before returning true; a refusal logs the exception message instead.
 */
package obteVex.guardRvalue.net.http;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import app.codec.StringDecoder;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

@SuppressLint("NamingConventionWarning")
public class HttpRetryHandler implements HttpRequestRetryHandler {
    /**
     * Exception classes shared by every instance and filled once in the static block; matching
     * goes through isInstance, so subclasses of a listed class match too.
     */
    private static HashSet<Class<?>> retriableExceptions;
    private static HashSet<Class<?>> nonRetriableExceptions;
    static {
        HttpRetryHandler.retriableExceptions = new HashSet();
        HttpRetryHandler.nonRetriableExceptions = new HashSet();
        HttpRetryHandler.retriableExceptions.add(NoHttpResponseException.class);
        HttpRetryHandler.retriableExceptions.add(UnknownHostException.class);
        HttpRetryHandler.retriableExceptions.add(SocketException.class);
        HttpRetryHandler.nonRetriableExceptions.add(InterruptedIOException.class);
        HttpRetryHandler.nonRetriableExceptions.add(SSLException.class);
    }

    /**
     * Inclusive upper bound on executionCount: with maxRetries 3, a call with executionCount 3
     * passes the count check and 4 does not.
     */
    private final int maxRetries;
    private static final int retryDelayMs = 1500;

    public HttpRetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        final Boolean b = (Boolean) context.getAttribute(StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-2));
        if (b != null) {
            b.booleanValue();
        }
        boolean retry = false;
        // Both conditions must hold, so an InterruptedIOException (which includes socket timeouts)
        // or an SSLException subclass ends retrying whatever the count.
        if (executionCount <= this.maxRetries && true != this.matchesAny(HttpRetryHandler.nonRetriableExceptions, (Throwable)exception)) {
            // the retriable set is consulted, but any exception not excluded above is retried
            this.matchesAny(HttpRetryHandler.retriableExceptions, (Throwable)exception);
            retry = true;
        }
        if (true == retry) {
            // Takes the request stored in the context and vetoes the retry when its method name
            // equals the decoded string; a context without that attribute throws
            // NullPointerException here.
            retry = !((HttpUriRequest)context.getAttribute(StringDecoder.decodeWithSeedLead((byte)-2,new byte[]{},new byte[]{}))).getMethod().equals(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-2,new byte[]{}));
        }
        if (true == retry) {
            // Sleeps on the caller's thread, so the next attempt starts after a fixed 1.5 second
            // pause.
            SystemClock.sleep(1500L);
        }
        else {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte)-2,new byte[]{},new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-2)+exception.getMessage());
        }
        return retry;
    }
    /**
     * Returns true at the first class whose isInstance accepts the throwable; an empty set, or one
     * with no match, gives false.
     */
    protected boolean matchesAny(final HashSet<Class<?>> exceptionSet, final Throwable throwable) {
        final Iterator<Class<?>> iterator = exceptionSet.iterator();
        while (iterator.hasNext()) {
            if (true == iterator.next().isInstance(throwable)) {
                return true;
            }
        }
        return false;
    }
}

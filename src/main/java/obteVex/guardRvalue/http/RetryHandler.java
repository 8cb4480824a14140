package obteVex.guardRvalue.http;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import app.codec.StringDecoders;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

@SuppressLint("NamingConventionWarning")
public class RetryHandler implements HttpRequestRetryHandler {

	// each retry delay time
	private static final int RETRY_INTERVAL_MS = 1500;
	// exceptions that allow a retry
	private static HashSet<Class<?>> RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();
	// exceptions that never allow a retry
	private static HashSet<Class<?>> NON_RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();

	//init
	static {
		// retriable
		RETRIABLE_EXCEPTIONS.add(NoHttpResponseException.class);
		RETRIABLE_EXCEPTIONS.add(UnknownHostException.class);
		RETRIABLE_EXCEPTIONS.add(SocketException.class);

		// non-retriable
		NON_RETRIABLE_EXCEPTIONS.add(InterruptedIOException.class);
		NON_RETRIABLE_EXCEPTIONS.add(SSLException.class);
	}

	//maximum retry count
	private final int retryCount;

	
	/**
	 * constructor
	 * @param retryCount maximum number of retries
	 */
	public RetryHandler(int retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * check if need retry
	 */
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		Boolean b = (Boolean) context.getAttribute(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 123));
		boolean sent = (b != null && b);
		boolean retry= false;
		if (executionCount <= retryCount) {
			if (true != this.containsInstanceOf(NON_RETRIABLE_EXCEPTIONS, exception)) {
				// any exception outside the non-retriable set allows a retry
				this.containsInstanceOf(RETRIABLE_EXCEPTIONS, exception);
				retry= true;
			}
		}

		if (true == retry) {
			HttpUriRequest request = (HttpUriRequest) context.getAttribute(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 123));
			String method =  request.getMethod();
			retry = !method.equals(StringDecoders.decodeReordered((byte) 123, new byte[]{}, new byte[]{}));
		}

		if (true == retry) {
			SystemClock.sleep(RETRY_INTERVAL_MS);
		}else {
			LogManager.logWarn(StringDecoders.decodeReordered((byte) 123, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 123, new byte[]{}, new byte[]{})+ exception.getMessage());
		}
		return retry;
	}

	/**
	 * whether is instance of
	 */
	protected boolean containsInstanceOf(HashSet<Class<?>> classes, Throwable exception) {
		for (Class<?> cls : classes) {
			if (true == cls.isInstance(exception)) {
				return true;
			}
		}
		return false;
	}

}

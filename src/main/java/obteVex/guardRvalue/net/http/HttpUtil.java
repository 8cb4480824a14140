/*
 * Sends HTTP requests through one shared OkHttpClient, or directly through HttpURLConnection, and
 * turns response bodies into strings or files. The asynchronous methods enqueue a call and report
 * through a PurchaseListener: a failure calls failedWithOutParams(null) and any response calls
 * succeededWithOutParams with the body text. The synchronous methods block on execute(), throw
 * IOException when the status is not successful, and re-decode the body with CHARSET or a charset
 * the caller passes. postRaw and uploadFile catch every exception, print it, log its message
 * through FileLogger under LOG_TAG, and return the text read so far, which stays empty if the
 * failure came before any response line arrived.
 */
package obteVex.guardRvalue.net.http;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import codec.StringDecryptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
	/**
	 * Tag that postRaw and uploadFile pass to FileLogger.info for every exception message they
	 * log.
	 */
	private static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{});
	/**
	 * Charset name used to rebuild response text in the async callbacks, get and post, and sent as
	 * a request property value in uploadFile.
	 */
	private static final String CHARSET = StringDecryptor.decode((byte) -31,
			new byte[]{}, new byte[]{});
	/**
	 * Created once when the class loads and shared by every OkHttp-based method, so all of them
	 * share its connection pool and dispatcher.
	 */
	private static final OkHttpClient client = new OkHttpClient();

	/**
	 * Returns at once; the listener runs later on an OkHttp background thread. onResponse does not
	 * check isSuccessful, so error statuses also reach succeededWithOutParams.
	 */
	public static void getAsync(String url, final PurchaseListener listener)
			throws IOException {
		Request request = new Request.Builder().url(url).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, IOException e) {
				// The IOException is dropped, so the listener learns only that the call failed,
				// and gets a null argument.
				listener.failedWithOutParams(null);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// body().string() reads the whole body into memory; the text is then encoded with
				// the platform default charset and decoded again with CHARSET.
				listener.succeededWithOutParams(new String(response.body()
						.string().getBytes(), CHARSET));
			}
		});
	}

	public static void getAsyncWithParams(String url, String params,
			final PurchaseListener listener) throws IOException {
		// The URL is url, then a fixed string from StringDecryptor.decrypt, then params exactly as
		// given; nothing here encodes params.
		Request request = new Request.Builder().url(url
				+ StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{})
				+ params).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, IOException e) {
				listener.failedWithOutParams(null);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				listener.succeededWithOutParams(new String(response.body()
						.string().getBytes(), CHARSET));
			}
		});
	}

	public static void postBodyAsync(String url, String param,
			final PurchaseListener listener) throws IOException {
		// Sends param as the raw request body, with a media type from StringDecryptor.unmask and
		// one fixed header. The callbacks behave as in getAsync.
		Request request = new Request.Builder().url(url)
				.header(StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}),
						StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}))
				.post(RequestBody.create(MediaType.parse(StringDecryptor.unmask(new byte[]{},
						new byte[]{}, (byte) -31)), param))
				.build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, IOException e) {
				listener.failedWithOutParams(null);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				listener.succeededWithOutParams(new String(response.body()
						.string().getBytes(), CHARSET));
			}
		});
	}

	public static void postForm(String url, Map<String, String> params,
			final PurchaseListener listener) throws IOException {
		FormBody.Builder builder = new FormBody.Builder();
		// Each map entry becomes one form field, in the map's iteration order.
		for (String key : params.keySet()) {
			builder.add(key, params.get(key));
		}
		FormBody requestBody = builder.build();
		Request request = new Request.Builder().url(url)
				.header(StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}),
						StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}))
				.post(requestBody).build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, IOException e) {
				listener.failedWithOutParams(null);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				listener.succeededWithOutParams(new String(response.body()
						.string().getBytes(), CHARSET));
			}
		});
	}

	/**
	 * Blocks the calling thread until the response arrives. A non-successful status becomes an
	 * IOException whose message ends with the Response's toString.
	 */
	public static String get(String url, String params) throws IOException {
		Request request = new Request.Builder().url(url
				+ StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{})
				+ params).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}) + response);
		return new String(response.body().string().getBytes(), CHARSET);
	}

	public static String getWithCharset(String url, String params, String charset)
			throws IOException {
		Request request = new Request.Builder().url(url
				+ StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{})
				+ params).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}) + response);
		String orignStr = response.body().string();

		// A null or empty charset returns the text as OkHttp decoded it. Otherwise the text is
		// re-encoded with the platform default and decoded with the given charset, for example
		// "UTF-8".
		if (charset == null || charset.equals("")) {
			return orignStr;
		}
		return new String(orignStr.getBytes(), charset);
	}

	/**
	 * Blocking counterpart of postBodyAsync, with the same media type and header; failures surface
	 * as IOException rather than as a listener call.
	 */
	public static String post(String url, String params) throws IOException {
		RequestBody body = RequestBody.create(
				MediaType.parse(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31)), params);
		Request request = new Request.Builder().url(url)
				.header(StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}),
						StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}))
				.post(body).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}) + response);

		return new String(response.body().string().getBytes(), CHARSET);
	}

	/**
	 * Same request as post, but the final decoding follows getWithCharset's rule for a null or
	 * empty charset.
	 */
	public static String postWithCharset(String url, String params,
			String charset) throws IOException {
		RequestBody body = RequestBody.create(
				MediaType.parse(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31)), params);
		Request request = new Request.Builder().url(url)
				.header(StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}),
						StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}))
				.post(body).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}) + response);
		String orignStr = response.body().string();

		if (charset == null || charset.equals("")) {
			return orignStr;
		}
		return new String(orignStr.getBytes(), charset);
	}

	/**
	 * Uses HttpURLConnection directly. charset encodes the outgoing param and re-decodes the
	 * result, while reqMethod and retCharset are only sent as request property values. This method
	 * never throws.
	 */
	public static String postRaw(String path, String param,
			String charset, String reqMethod, String retCharset) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL url = new URL(path);
			HttpURLConnection httpConnection = (HttpURLConnection) url
					.openConnection();
			httpConnection.setRequestMethod(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}));
			// Only the connect phase is bounded, to 5000 ms. No read timeout is set here, so reads
			// wait on the connection's default.
			httpConnection.setConnectTimeout(5000);
			httpConnection.setRequestProperty(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}),
					StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31));
			httpConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, (byte) -31,
					new byte[]{}),
					StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31));
			httpConnection.setRequestProperty(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31),
					StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31));
			httpConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, (byte) -31,
					new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}));
			httpConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, (byte) -31,
					new byte[]{}), reqMethod);
			httpConnection.setRequestProperty(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}), retCharset);
			// getOutputStream needs setDoOutput(true) first, and that setting also makes the
			// connection send a request body.
			httpConnection.setDoOutput(true);
			httpConnection.setDoInput(true);
			httpConnection.setUseCaches(false);
			out = new PrintWriter(new OutputStreamWriter(
					httpConnection.getOutputStream(), charset));
			out.write(param);
			out.flush();
			// 获取服务器端返回的文本中的内容
			in = new BufferedReader(new InputStreamReader(
					httpConnection.getInputStream()));
			String line;
			// readLine strips line terminators, so the lines are joined with no separator: a
			// two-line reply "a\nb" becomes "ab".
			while ((line = in.readLine()) != null) {
				result += line;
			}
			// Re-encodes with the platform default charset and decodes with the same charset that
			// encoded the request.
			result = new String(result.getBytes(), charset);
		} catch (Exception e) {
			System.out.println(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31) + e);
			FileLogger.info(LOG_TAG, e.getMessage());
		} finally {
			// out is closed before in. An IOException from closing is logged, and the result
			// already built is still returned.
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				FileLogger.info(LOG_TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Appends a fixed string and fileName to url, fetches the result, and rejects a response whose
	 * content type contains either of two fixed substrings before any byte is written to destPath.
	 */
	public static boolean downloadFile(String url, String fileName,
			String destPath) throws IOException {
		String fileUrl = url + StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}) + fileName;
		Request request = new Request.Builder().url(fileUrl).build();
		Response response = client.newCall(request).execute();
		// check for success
		if (!response.isSuccessful())
			throw new IOException(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}) + response);
		// The content type is lowercased before each contains check, so the match ignores case.
		if (response.body().contentType().toString().toLowerCase()
				.contains(StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}))
				|| response.body().contentType().toString().toLowerCase()
						.contains(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31)))
			throw new IOException(StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{})
					+ fileUrl);

		// download file
		InputStream input = response.body().byteStream();
		// destPath names the target file itself; FileOutputStream truncates an existing file.
		FileOutputStream fos = new FileOutputStream(destPath);
		byte[] buffer = new byte[2048];
		int linelen = 0;
		// Copies at most 2048 bytes per read until read returns -1. A 5000-byte body can take
		// writes of 2048, 2048 and 904 bytes, although read may return fewer bytes per call.
		while ((linelen = input.read(buffer, 0, 2048)) > 0) {
			fos.write(buffer, 0, linelen);
		}
		fos.close();
		input.close();

		// Every normal exit returns true; failures arrive as IOException, never as false.
		return true;
	}

	/**
	 * Errors are ignored, and the response body is closed so the shared client can reuse its
	 * connection.
	 */
	public static void enqueueNoOp(Request request) {
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				response.body().close();
			}

		});
	}

	/**
	 * Lets callers that build their own Request and Callback use the shared client.
	 */
	public static void enqueue2(Request request, Callback call) {
		client.newCall(request).enqueue(call);
	}

	/**
	 * The caller owns the returned Response and must close its body.
	 */
	public static Response execute2(Request request) throws IOException {
		return client.newCall(request).execute();
	}

	/**
	 * Builds a multipart body by hand. It writes a header block of PREFIX, BOUNDARY, the file name
	 * and fixed lines, then the raw file bytes, then a closing line of PREFIX, BOUNDARY and
	 * PREFIX. Errors are caught and logged as in postRaw.
	 */
	public static String uploadFile(String url, File uploadFile) {
		String result = "";
		String PREFIX = StringDecryptor.decrypt(new byte[]{}, (byte) -31, new byte[]{}), LINE_END = "\r\n";
		String BOUNDARY = StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}); // boundary
		URL urlObj;
		HttpURLConnection httpUrlConnection = null;
		OutputStream out = null;
		DataInputStream dis = null;
		FileInputStream is = null;
		BufferedReader reader = null;
		try {
			urlObj = new URL(url);
			httpUrlConnection = (HttpURLConnection) urlObj.openConnection();
			httpUrlConnection.setRequestMethod(StringDecryptor.decode((byte) -31,
					new byte[]{}, new byte[]{}));
			httpUrlConnection.setDoInput(true);
			httpUrlConnection.setDoOutput(true);
			httpUrlConnection.setUseCaches(false);

			httpUrlConnection.setConnectTimeout(5000);
			httpUrlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, (byte) -31,
					new byte[]{}),
					StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31));
			httpUrlConnection.setRequestProperty(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31),
					CHARSET);
			// BOUNDARY is appended to a fixed string in this header, so the header value and the
			// delimiters written into the body share the same BOUNDARY.
			httpUrlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, (byte) -31,
					new byte[]{}),
					StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}) + BOUNDARY);

			out = new DataOutputStream(httpUrlConnection.getOutputStream());

			StringBuilder sb = new StringBuilder();
			sb.append(PREFIX);
			sb.append(BOUNDARY);// boundary
			sb.append(LINE_END);
			sb.append(StringDecryptor.decode((byte) -31, new byte[]{}, new byte[]{}));
			sb.append(uploadFile.getName());
			sb.append(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31));
			sb.append(LINE_END);
			sb.append(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31));
			sb.append(LINE_END);
			// Two LINE_END in a row end the part headers with a blank line, which separates them
			// from the file bytes that follow.
			sb.append(LINE_END);
			out.write(sb.toString().getBytes(StringDecryptor.decrypt(new byte[]{},
					(byte) -31, new byte[]{})));// 把上面的请求写到服务器（write）

			is = new FileInputStream(uploadFile);
			dis = new DataInputStream(is); // 获取流
			/* 循环设置request请求体 */
			byte[] bytes = new byte[1024 * 8];
			int len = 0;
			// The file is streamed in chunks of up to 8192 bytes rather than loaded whole.
			while ((len = dis.read(bytes)) != -1) {
				out.write(bytes, 0, len);
			}

			// The leading LINE_END puts the closing delimiter on its own line after the file
			// bytes.
			byte[] endData = (LINE_END + PREFIX + BOUNDARY + PREFIX + LINE_END) // 最后一定要加上两个前缀，并且结尾一定要有换行符
					.getBytes(StringDecryptor.decrypt(new byte[]{}, (byte) -31,
							new byte[]{}));// 这样表示数据写完了
			out.write(endData);
			out.flush();

			// 读取服务器端返回结果
			InputStream inputStream = httpUrlConnection.getInputStream();
			// getInputStream completes the exchange and returns the reply. Lines are joined
			// without separators, as in postRaw.
			reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = reader.readLine()) != null) {
				result += line;
			}
			byte[] temp = result.getBytes();
			result = new String(temp, StringDecryptor.decrypt(new byte[]{}, (byte) -31,
					new byte[]{}));

		} catch (Exception e) {
			System.out.println(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -31) + e);
			FileLogger.info(LOG_TAG, e.getMessage());
		} finally {
			try {
				// The upload streams are closed first and the reader last. The first IOException
				// skips the remaining closes and is only logged.
				if (out != null) {
					out.close();
				}
				if (dis != null) {
					dis.close();
				}
				if (is != null) {
					is.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				FileLogger.info(LOG_TAG, e.getMessage());
			}
		}

		// Holds the reply text, or "" when an exception came before any line was read.
		return result;
	}
}

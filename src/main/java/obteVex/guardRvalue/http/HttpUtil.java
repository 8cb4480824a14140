/*
 * Wraps outgoing HTTP calls. One shared OkHttpClient serves the GET, form and JSON requests, in
 * both blocking and enqueued form, while uploadFile and postRaw open their own HttpURLConnection
 * and write the body by hand. Blocking OkHttp methods throw IOException on a non-success status.
 * The HttpURLConnection methods catch every Exception, log it through LogManager under logTag and
 * return whatever text they had read, which is the empty string if the failure came before any
 * response line. Several methods append a decoded separator and a query string to the URL, and
 * async callers get results through a StringCallback wrapped in a response relay object.
 */
package obteVex.guardRvalue.http;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.codec.StringDecoders;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All members are static, so callers never create an instance and every OkHttp call goes through
 * the same client.
 */
public class HttpUtil {
    /**
     * Tag passed to every LogManager.logWarn call in this class.
     */
    private static final String logTag = StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{});
    /**
     * Charset name used by getString and postJson to decode response text and sent as a header
     * value by uploadFile; postRaw's parameter of the same name shadows it there.
     */
    private static final String charset = StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{});



    /**
     * A single client is shared so that connection pooling and dispatcher threads are reused;
     * every enqueued call runs on this client's dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Sends file as one multipart part, then reads the response lines joined without line breaks.
     * It never throws; on any failure it logs and returns what was read so far.
     */
    public static String uploadFile(String url, File file)
    {
        String result = "";

        // BOUNDARY is appended to a request header below and also starts every delimiter line in
        // the body, so both places must use this same value.
        String BOUNDARY = StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{});
        String PREFIX = StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{});
        String curLine = null;
        BufferedReader in = null;
        DataOutputStream out = null;
        DataInputStream fStream = null;
        FileInputStream fis = null;
        try {
            URL urlObject = new URL(url);
            HttpURLConnection urlconn = (HttpURLConnection) urlObject.openConnection();
            urlconn.setRequestMethod(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}));
            urlconn.setDoOutput(true);
            urlconn.setDoInput(true);
            urlconn.setUseCaches(false);
            // Only the connect phase is bounded; no read timeout is set here, so the response read
            // loop waits as long as the server takes.
            urlconn.setConnectTimeout(5000);//set connect timeout 5s
            urlconn.setRequestProperty(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}));
            urlconn.setRequestProperty(StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}), charset);
            // header value ends with the boundary
            urlconn.setRequestProperty(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116),
                    StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116)  + BOUNDARY);
            // put file form  writer stream
            out = new DataOutputStream(urlconn.getOutputStream());
            // part header with the file name
            String fileName = StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116) + file.getName() +  StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{});
            // The part header goes out before any file bytes, and the two CRLF pairs leave a blank
            // line that separates the header lines from the content.
            out.write((PREFIX + BOUNDARY + "\r\n" + fileName
                    + "\r\n" + StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}) + "\r\n\r\n")
                            .getBytes(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116)));
            // put file
            fis = new FileInputStream(file);
            fStream = new DataInputStream(fis);
            // Copies in 8192-byte chunks, writing only the count each read returned; a 20000-byte
            // file goes out as 8192, 8192 and 3616 bytes.
            int bytes = 0;
            byte[] bufferOut = new byte[8192];
            while ((bytes = fStream.read(bufferOut)) != -1) {
                out.write(bufferOut, 0, bytes);
            }
            // The leading CRLF ends the file content, and PREFIX after BOUNDARY marks the last
            // part; an empty file still yields a part with no content.
            byte[] endData = ("\r\n" + PREFIX + BOUNDARY + PREFIX + "\r\n").getBytes(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116));
            out.write(endData);
            out.flush();
            //get response data
            in = new BufferedReader(new InputStreamReader(urlconn.getInputStream()));
            // Line terminators are dropped, so a reply of two lines "a" and "b" becomes "ab".
            while ((curLine = in.readLine()) != null) {
                result += curLine;
            }
            // The joined text is encoded with the platform default charset and then decoded again
            // using a decoded charset name.
            byte[] dataReturn = result.getBytes();
            result = new String(dataReturn, StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116));
        } catch (Exception e) {
            // The error goes both to standard output and to the log; result keeps any lines
            // already appended.
            System.out.println(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116) + e);
            LogManager.logWarn(logTag, e.getMessage());
        } finally {
            //close connection
            try {
                // Streams are closed one after another; an IOException from one close skips the
                // closes after it and is only logged.
                if (out != null) {
                    out.close();
                }
                if (fStream != null) {
                    fStream.close();
                }
                if (fis != null) {
                    fis.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogManager.logWarn(logTag, e.getMessage());
            }
        }

        return result;
    }

    /**
     * Appends a decoded separator and data to url, fetches synchronously and writes the body bytes
     * to path, replacing any existing file. It throws IOException for a non-success status or when
     * the content type contains either of two decoded markers.
     */
    public static boolean downloadFile(String url, String data, String path) throws IOException {
        url += StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}) + data;
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();


        if (!response.isSuccessful())
            throw new IOException(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}) + response);
        // Both content-type checks run before the output file is opened, so a rejected response
        // never creates or truncates path.
        if (response.body().contentType().toString().toLowerCase().
                contains(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116)) ||
                response.body().contentType().toString().toLowerCase().
                contains(StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}))) {
            throw new IOException(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}) + url);
        }

        InputStream in = response.body().byteStream();
        FileOutputStream buff = new FileOutputStream(path);
        byte[] buffArray = new byte[2048];
        int inc;
        // The loop stops when read returns 0 or -1; with the 2048-byte buffer a 5000-byte body is
        // written as 2048, 2048 and 904 bytes.
        while ((inc = in.read(buffArray, 0, 2048)) > 0) {
            buff.write(buffArray, 0, inc);
        }
        // Streams are closed only on the normal path, and true is returned whenever no exception
        // was thrown.
        buff.close();
        in.close();
        return true;
    }

    /**
     * Runs request asynchronously on the shared client; callback receives either the response or
     * the failure on a dispatcher thread.
     */
    public static void enqueue2(Request request, Callback callback)
    {
        client.newCall(request).enqueue(callback);
    }

    /**
     * Blocking GET with data appended after a decoded separator; the text from body().string() is
     * re-encoded with the platform default and decoded with charset.
     */
    public static String getString(String url, String data) throws IOException {
        url += StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}) + data;
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}) + response);
        }

        byte[] charbuf = response.body().string().getBytes();
        return new String(charbuf, charset);
    }

    /**
     * Returns the Response as is; the caller owns it and has to close it or read its body fully.
     */
    public static Response execute2(Request request) throws IOException
    {
        return client.newCall(request).execute();
    }

    /**
     * Adds one form field per map entry, in the map's iteration order, and posts with one decoded
     * header; the reply reaches callback through StringResponseRelay.
     */
    public static void postFormAsync(String url, Map<String, String> postData, StringCallback callback) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        for (String str : postData.keySet()) {
            builder.add(str, postData.get(str));
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116))
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new StringResponseRelay(callback));
    }

    /**
     * Sends url unchanged; unlike getAsyncWithParams, no query part is appended.
     */
    public static void getAsync(String url, StringCallback callback) throws IOException {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new StringResponseForwarder(callback));
    }

    /**
     * Posts json with a media type parsed from a decoded string plus one decoded header, blocks
     * for the reply, and decodes the body the same way getString does.
     */
    public static String postJson(String url, String json) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116)), json);
        Request okHttpRequest = new Request.Builder()
                .url(url)
                .header(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116))
                .post(requestBody)
                .build();
        Response response = client.newCall(okHttpRequest).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}) + response);
        }
        byte[] charbuf = response.body().string().getBytes();
        return new String(charbuf, charset);
    }

    /**
     * The outcome goes to a new SilentCallback, and nothing is handed back to the caller.
     */
    public static void enqueue3(Request request)
    {
        client.newCall(request).enqueue(new SilentCallback());
    }

    /**
     * Same URL building as getString, but enqueued, with the reply sent to callback through
     * StringResponseCallback.
     */
    public static void getAsyncWithParams(String url, String params, StringCallback callback) throws IOException {
        url += StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}) + params;
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new StringResponseCallback(callback));
    }

    /**
     * Same request as postJson, but enqueued, with the reply delivered through
     * StringResponseBridge.
     */
    public static void postJsonAsync(String url, String json, StringCallback callback) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116)), json);
        Request okHttpRequest = new Request.Builder()
                .url(url)
                .header(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116))
                .post(requestBody)
                .build();
        client.newCall(okHttpRequest).enqueue(new StringResponseBridge(callback));
    }

    /**
     * A null or empty cs returns the body text as OkHttp decoded it. Any other name re-decodes the
     * default-charset bytes with cs, and an unknown name raises UnsupportedEncodingException,
     * which is an IOException.
     */
    public static String getStringWithCharset(String url, String data, String cs) throws IOException {
        url += StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}) + data;
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}) + response);
        }

        String responseData = response.body().string();
        if (cs == null || cs.equals("")) {
            return responseData;
        } else {
            byte[] charbuf = responseData.getBytes();
            return new String(charbuf, cs);
        }
    }

    /**
     * Sets six request headers, two of them from cookie and o_Referer, writes data as the whole
     * body, then joins the response lines. Like uploadFile, it never throws and returns an empty
     * string if it fails before reading.
     */
    public static String postRaw(String url, String data, String charset, String cookie, String o_Referer)
    {
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestMethod(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}));
            conn.setConnectTimeout(5000);//set connect timeout 5s
            conn.setRequestProperty(StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}), StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116));
            conn.setRequestProperty(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeString(new byte[]{},(byte) 116,new byte[]{}));
            conn.setRequestProperty(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}), StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}));
            conn.setRequestProperty(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116));
            conn.setRequestProperty(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}), cookie);
            conn.setRequestProperty(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}), o_Referer);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // The charset parameter sets both the body encoding here and the response decoding
            // below; a null or unknown name fails here and is caught below.
            out = new PrintWriter(
                    new OutputStreamWriter(conn.getOutputStream(), charset));
            out.write(data);
            // The flush pushes the buffered body out before getInputStream completes the request.
            out.flush();
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream())
            );
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            byte[] chardata = result.getBytes();
            result = new String(chardata, charset);
        } catch (Exception e) {
            System.out.println(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116) + e);
            LogManager.logWarn(logTag, e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogManager.logWarn(logTag, e.getMessage());
            }
        }

        return result;

    }

    /**
     * Builds the same request as postJson and applies getStringWithCharset's cs rule when decoding
     * the reply.
     */
    public static String postJsonWithCharset(String url, String json, String cs) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116)), json);
        Request okHttpRequest = new Request.Builder()
                .url(url)
                .header(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116), StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte) 116))
                .post(requestBody)
                .build();
        Response response = client.newCall(okHttpRequest).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoders.decodeReordered((byte) 116,new byte[]{},new byte[]{}) + response);
        }
        String responseData = response.body().string();
        if (cs == null || cs.equals("")) {
            return responseData;
        } else {
            byte[] charbuf = responseData.getBytes();
            return new String(charbuf, cs);
        }
    }
}

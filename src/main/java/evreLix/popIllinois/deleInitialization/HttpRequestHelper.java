/*
 * Static helpers that wrap HttpURLConnection calls so that most failures are logged through
 * LogManager and returned as null, 0, 1 or text instead of exceptions. A request goes through
 * openConnection, then optional setTimeouts, setRequestHeader, setMethodSafely and
 * installCertificate. After that come writeRequestBody for methods that send a body, then
 * connectSafely, then the readers for status, headers and body, and disconnectQuietly at the end.
 * Header maps are flattened into text lines with joinValues, and the values of one particular
 * header are turned into tab-separated rows by buildCookieRows. The only shared state is the log
 * tag and two method names loaded once from StringDecoders.
 */
package evreLix.popIllinois.deleInitialization;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import app.codec.StringDecoders;

public class HttpRequestHelper {
    private static String logTag = HttpRequestHelper.class.getSimpleName();
    /**
     * Two method names are read once; setMethodSafely enables request output when the chosen
     * method matches either of them, ignoring case.
     */
    private static final String bodyMethodA = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84);
    private static final String bodyMethodB = StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{});

    /**
     * Puts sep between items but not at the ends, and writes null items as empty text; for example
     * [a, null, b] with "," gives "a,,b". A null list gives null and an empty list gives an empty
     * string.
     */
    public static String joinValues(List<String> list, String sep) {
        if(list == null)
            return null;

        StringBuilder sb = new StringBuilder();
        // Stays false until the first item is written, so the separator only ever goes between two
        // items.
        boolean first = false;
        for (String string : list) {
            if(first) {
                sb.append(sep);
            }
            if(string == null)
                string = "";
            sb.append(string);
            first = true;
        }

        return sb.toString();
    }


    //   每个值生成一行以制表符分隔的记录
    public static String buildCookieRows(List<String> list, String defaultDomain) {
        // A null or empty list gives an empty string. Otherwise each value yields one row, and
        // every row, the last included, ends with a newline because the loop's update step appends
        // it.
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            String cookieString;
            String key;

            for (Iterator iterator = list.iterator(); iterator.hasNext(); sb
                    .append('\n')) {
                String expires;
                String name = null;
                String value = null;
                // Path, secure and subdomains start from StringDecoders constants and keep them
                // unless an attribute replaces them; domain starts from defaultDomain.
                String path = StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{});
                String secure = StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{});
                String domain = defaultDomain;
                expires = null;
                String subdomains = StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{});
                cookieString = (String) iterator.next();
                // Each value is split into segments, and a segment without the character found by
                // indexOf is ignored. Only the first occurrence splits a segment, so a value may
                // itself contain that character.
                String[] parts =
                        cookieString.split(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84));
                int partCount = parts.length;

                for (int i = 0; i < partCount; ++i) {
                    String element = parts[i];
                    int equalSign = element.indexOf(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84));
                    if (-1 != equalSign) {
                        String[] field = new String[]{element.substring(0,
                                equalSign), element.substring(equalSign + 1)};
                        // Attribute names are compared trimmed and ignoring case. The expiry is
                        // converted to epoch seconds, while path, secure and domain keep their
                        // raw, untrimmed value. Two further names are skipped, and any other pair
                        // becomes the row's name and value, so the last such pair wins.
                        if (StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{})
                                .equalsIgnoreCase(field[0].trim())) {
                            key = parseHttpDateToEpoch(field[1].trim());
                            expires = key;
                        } else if (StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}).equalsIgnoreCase(
                                field[0].trim())) {
                            path = field[1];
                        } else if (StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}).equalsIgnoreCase(
                                field[0].trim())) {
                            secure = field[1];
                        } else if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84).equalsIgnoreCase(field[0].trim())) {
                            domain = field[1];
                        } else if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84).equalsIgnoreCase(field[0].trim())
                                || StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}).equalsIgnoreCase(field[0].trim())) {
                            continue;
                        } else {
                            name = field[0];
                            value = field[1];
                        }
                    }
                }

                // Falls back to a constant when neither defaultDomain nor a domain attribute
                // supplied one.
                if (null == domain) {
                    domain = StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{});
                }

                // Columns in order are domain, subdomains, path, secure, expires, name and value;
                // a missing expiry, name or value is appended by StringBuilder as the text null.
                sb.append(domain);
                sb.append('\t');
                sb.append(subdomains);
                sb.append('\t');
                sb.append(path);
                sb.append('\t');
                sb.append(secure);
                sb.append('\t');
                sb.append(expires);
                sb.append("\t");
                sb.append(name);
                sb.append("\t");
                sb.append(value);
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    //  设置超时
    static void setTimeouts(HttpURLConnection urlc, int readtimeout, int connecttimeout) {
        // Both values are milliseconds and zero means no limit; a negative value makes
        // HttpURLConnection throw IllegalArgumentException.
        if(urlc == null)
            return;
        urlc.setReadTimeout(readtimeout);
        urlc.setConnectTimeout(connecttimeout);
    }

    //   断开连接
    static void disconnectQuietly(HttpURLConnection urlc) {
        if(urlc == null)
            return;

        urlc.disconnect();
    }

    //   解析Header(字符串信息)
    static String getHeaderLineAt(HttpURLConnection urlc, int headerIndex) {
        // Walks the header map in its iteration order and formats only the entry at headerIndex; a
        // negative index or one past the end gives null. The null-key entry, which
        // HttpURLConnection uses for the status line, is written as its values alone.
        if(urlc == null)
            return null;

        Map<String, List<String>> headers = urlc.getHeaderFields();
        if(headers == null)
            return null;

        int idx = 0;
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if(idx != headerIndex) {
                ++idx;
                continue;
            }

            String line = "";
            if (entry.getKey() == null) {
                line = joinValues(entry.getValue(), StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{})) + "\n";
            }
            else {
                line = entry.getKey() + StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}) + joinValues(entry.getValue(), StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{})) + "\n";
            }
            return line;
        }
        return null;
    }

    static void setRequestHeader(HttpURLConnection urlc, String key, String value) {
        if(urlc == null || key == null)
            return;

        // Replaces any earlier value for the same key, and throws IllegalStateException once the
        // connection is made.
        urlc.setRequestProperty(key, value);
    }

    static void setMethodSafely(HttpURLConnection urlc, String method) {
        if(urlc == null || method == null)
            return;

        try {
            // An unknown method throws ProtocolException, which is only logged and leaves the
            // earlier method in place. Enabling output lets writeRequestBody obtain the output
            // stream later.
            urlc.setRequestMethod(method);
            if(method.equalsIgnoreCase(bodyMethodA) || method.equalsIgnoreCase(bodyMethodB))
                urlc.setDoOutput(true);
        }
        catch (ProtocolException e) {
            LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}) + e.toString());
        }
    }

    //   建立连接
    static int connectSafely(HttpURLConnection urlc) {
        // Returns 0 on success and 1 for a null connection or any failure, which is logged.
        if(urlc == null)
            return 1;

        int rc;
        try {
            urlc.connect();
            rc = 0;
        } catch (Exception e) {
            rc = 1;
            LogManager.logWarn(logTag, e.getMessage());
        }
        return rc;
    }

    //   获得响应码
    static int getResponseCodeSafely(HttpURLConnection urlc) {
        // Returns 0 for a null connection or a failure, so 0 is never a real status;
        // getResponseCode itself may also return -1 for an unreadable reply.
        if(urlc == null)
            return 0;

        int rc = 0;
        try {
            rc = urlc.getResponseCode();
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return rc;
    }

    //  获得Header信息
    static String buildHeaderDump(HttpURLConnection urlc) {
        // Formats every header entry as one newline-ended line in map order, using the same layout
        // as getHeaderLineAt.
        if(urlc == null)
            return null;

        Map<String, List<String>> headers = urlc.getHeaderFields();
        if(headers == null)
            return null;

        String res = "";
        String line;
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() == null) {
                line = joinValues(entry.getValue(), StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{})) + "\n";
            }
            else {
                line = entry.getKey() + StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}) + joinValues(entry.getValue(), StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{})) + "\n";
            }
            res += line;
        }
        return res;
    }

    //   获得响应信息
    static String readResponseMessage(HttpURLConnection urlc) {
        // A null connection or any failure lands in the catch, and the exception text becomes the
        // result, so this method does not throw.
        String msg = "";
        try {
            msg = urlc.getResponseMessage();
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            msg = e.toString();
        }
        return msg;
    }

    //   获得响应的数据
    static byte[] readResponseBody(HttpURLConnection urlc) {
        if(urlc == null)
            return null;

        InputStream is;
        // getInputStream throws IOException for error statuses, which moves control to the catch
        // that switches to the error stream; that stream is read without decompression.
        try {
            is = urlc.getInputStream();
            String encoding = urlc.getContentEncoding();
            // When the content encoding matches one of two names, ignoring case, the stream is
            // replaced by a GZIP or a zlib inflating wrapper; any other encoding is read as is.
            if(encoding != null) {
                if(encoding.equalsIgnoreCase(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84))) {
                    is = new GZIPInputStream(urlc.getInputStream());
                }
                else if(encoding.equalsIgnoreCase(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84))) {
                    is = new InflaterInputStream(urlc.getInputStream());
                }
            }
        } catch (IOException e) {
            is = urlc.getErrorStream();
        } catch (Exception e) {
            // Any other failure before reading ends the call with null.
            LogManager.logWarn(logTag, e.getMessage());
            return null;
        }

        try {
            // Copies the stream in 1024-byte chunks until end of stream; a null error stream makes
            // the read throw, which the catch turns into null.
            byte[] buffer = new byte[1024];
            int BUFFER_SIZE = buffer.length;
            ByteArrayOutputStream bo = new ByteArrayOutputStream();

            int read_len;
            while((read_len = is.read(buffer, 0, BUFFER_SIZE)) != -1)
                bo.write(buffer, 0, read_len);

            byte[] res = bo.toByteArray();
            bo.close();
            return res;
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return null;
        }
    }

    //  创建连接对象
    static HttpURLConnection openConnection(String urlString) {
        // Returns null for a null or malformed URL or any failure while opening it. The connection
        // is only created, not connected, and gets one default request header and input enabled.
        if(urlString == null)
            return null;

        HttpURLConnection urlc = null;
        try {
            URL url = new URL(urlString);
            urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestProperty(StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}), StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}));
            urlc.setDoInput(true);
        } catch (IOException e) {
            LogManager.logWarn(logTag, e.getMessage());
            return null;
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return null;
        }

        return urlc;
    }

    //   写入请求数据
    static void writeRequestBody(HttpURLConnection urlc, byte[] data) {
        if(urlc == null)
            return;

        try {
            // getOutputStream connects implicitly and needs output enabled, as setMethodSafely
            // does for body methods. Null data closes the stream with an empty body, and failures
            // are only logged.
            OutputStream os = urlc.getOutputStream();
            if(data != null) {
                os.write(data);
                os.flush();
            }
            os.close();

        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    //   获得响应头的整型值
    static int getHeaderInt(HttpURLConnection urlc, String key) {
        // Returns 0 when the connection or key is missing or the header is absent; a non-numeric
        // value makes Integer.parseInt throw NumberFormatException to the caller.
        if(urlc == null || key == null || key.isEmpty())
            return 0;

        String pVal = urlc.getHeaderField(key);
        if(pVal == null)
            return 0;
        return Integer.parseInt(pVal);
    }

    //   获得响应头的值
    static String getHeaderValue(HttpURLConnection urlc, String key) {
        // Uses the first entry whose name equals key ignoring case, and the null-key status entry
        // never matches. One particular key becomes tab-separated rows with the URL host as
        // default domain, other keys become joined values, and no match gives null.
        if(key == null || urlc == null)
            return null;

        String res = null;
        Map<String, List<String>> headers = urlc.getHeaderFields();
        if(headers == null)
            return null;

        for (Iterator<Map.Entry<String, List<String>>> itr = headers.entrySet().iterator(); itr.hasNext();) {
            Map.Entry<String, List<String>> entry = itr.next();
            if (!key.equalsIgnoreCase(entry.getKey()))
                continue;
            if (StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}).equalsIgnoreCase(key)) {
                res = buildCookieRows(entry.getValue(), urlc.getURL().getHost());
            }
            // 普通情况, 返回 多个 value 合并
            else {
                res = joinValues(entry.getValue(), StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}));
            }
            break;
        }

        return res;
    }

    //   为 HTTPS 连接安装只信任指定证书的 SocketFactory
    static void installCertificate(HttpURLConnection urlc, String fileName) {
        // Does nothing for a null connection or file name. It must run before connecting, because
        // the socket factory is only used when the connection is made.
        if(urlc == null || fileName == null)
            return;

        // Plain HTTP connections are left untouched.
        if(!(urlc instanceof HttpsURLConnection))
            return;
        HttpsURLConnection urlsc = (HttpsURLConnection) urlc;

        try {
            InputStream caInput;
            // Names with a given prefix are read from the file system. For other names, as many
            // leading characters as that prefix has are dropped and the rest is opened as an asset
            // of the AppRuntime context.
            if (fileName.startsWith(StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{})))
                caInput = new BufferedInputStream(new FileInputStream(fileName));
            else {
                String assetPath = fileName.substring(StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}).length());
                caInput = new BufferedInputStream(AppRuntime.getContext().getAssets().open(assetPath));
            }

            // The certificate is parsed and its subject printed to standard output before the
            // input is closed.
            Certificate ca = CertificateFactory.getInstance(StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{})).generateCertificate(caInput);
            System.out.println(StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}) + ((X509Certificate)ca).getSubjectDN());
            caInput.close();

            // 根据证书创建一个 keystore
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, so the single certificate added next is
            // its only trust anchor. The socket factory installed below therefore accepts only
            // servers whose chain leads to it.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84), ca);

            // create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance(StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}));
            context.init(null, tmf.getTrustManagers(), null);

            // Tell the URLConnection to use a SocketFactory from our SSLContext
            urlsc.setSSLSocketFactory(context.getSocketFactory());

        }  catch (Exception e) {
            // Any failure is logged, and the connection keeps its default socket factory.
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    private static String parseHttpDateToEpoch(String dateString) {
        // A null date yields a StringDecoders constant instead of a number.
        if(dateString == null)
            return StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84);

        long epoch = 0;
        Calendar c = Calendar.getInstance();
        try {
            // Parses with a fixed pattern in the US locale, independent of the device default. The
            // result is whole seconds, so 1,500,999 ms gives "1500", and an unparsable date is
            // logged and gives "0".
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoders.decodeString(new byte[]{}, (byte) 84, new byte[]{}), Locale.US);
            c.setTime(sdf.parse(dateString));
            epoch = c.getTimeInMillis() / 1000;
        }
        catch (ParseException  e) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84) + e.toString());
        }
        return Long.toString(epoch);
    }
}

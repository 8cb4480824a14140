/*
 * Wraps HttpURLConnection work in static helpers that take the connection as their first argument.
 * A caller opens a connection, may install one trusted certificate, and sets the method, headers
 * and timeouts. It then writes a body, connects, and reads the status, headers and body. Most
 * helpers answer a null connection with a neutral value (null, 0, 1 or nothing) and log exceptions
 * through FileLogger instead of throwing them. Header text is built from the connection's header
 * map, and one header name is sent to a tab-separated record parser that also turns date text into
 * epoch seconds.
 */
package evreLix.popIllinois.deleInitialization;

import obteVex.guardRvalue.logcache.FileLogger;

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

import codec.StringDecryptor;

public class HttpConnectionHelper {
    /**
     * These two method names, compared case-insensitively in setMethod, are the ones that switch
     * on output for a request body.
     */
    private static final String bodyMethodName = StringDecryptor.decodeWithSeedLead((byte) 90
            , new byte[] {}, new byte[] {});
    private static final String altBodyMethodName = StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
            , (byte) 90);

    private static String logTag = HttpConnectionHelper.class.getSimpleName();

    /**
     * Falls back to the exception's text when the response message cannot be read, so callers get
     * text instead of an exception.
     */
    static String readResponseMessage(HttpURLConnection connection) {
        try {
            return connection.getResponseMessage();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            return e.toString();
        }
    }

    static void disconnect(HttpURLConnection connection) {
        if (connection == null) return;
        connection.disconnect();
    }

    // Trusts the single certificate read from a file path or, otherwise, from the app's assets.
    static void installCertificate(HttpURLConnection connection, String path) {
        if (null == connection || null == path) return;

        if (!(connection instanceof HttpsURLConnection))
            return;

        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        try {
            InputStream caInput;
            // A path with this decoded prefix is read straight from the file system. Any other
            // path has its first N characters cut off, where N is the length of another decoded
            // string, and the rest is opened from the activity's assets.
            if (path.startsWith(StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                    , new byte[] {}))) {
                caInput = new BufferedInputStream(new FileInputStream(path));
            }
            else {
                int length = StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) 90, new byte[] {}).length();
                String assetPath = path.substring(length);

                caInput = new BufferedInputStream(iteratorBi.getActivity().getAssets()
                        .open(assetPath));
            }

            CertificateFactory cf = CertificateFactory.getInstance(StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                    , new byte[] {}));
            // The input stream is closed right after the certificate is parsed, before the key
            // store is built.
            Certificate ca = cf.generateCertificate(caInput);
            System.out.println(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                    , (byte) 90) +
                    ((X509Certificate) ca).getSubjectDN());
            caInput.close();

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null arguments creates an empty key store. The trust managers built
            // from it then accept only chains that lead to this one certificate, in place of the
            // platform's default trust for this connection.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                    , (byte) 90), ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            final String SSL = StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) 90, new byte[] {});
            SSLContext context = SSLContext.getInstance(SSL);
            // Null key managers and a null SecureRandom make SSLContext use its defaults, so only
            // the trust side is customised.
            context.init(null, tmf.getTrustManagers(), null);

            httpsConnection.setSSLSocketFactory(context.getSocketFactory());
        }
        catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Returns the header entry at a zero-based position in the map's iteration order, as one
     * newline-terminated line. For example, index 2 gives the third entry, and a negative index or
     * one past the end leaves the result null.
     */
    static String getHeaderLine(HttpURLConnection connection, int index) {
        if (null == connection) return null;

        Map<String, List<String>> headers = connection.getHeaderFields();
        if (null == headers) return null;

        int i = 0;
        Map.Entry<String, List<String>> entry;
        Iterator<Map.Entry<String, List<String>>> iterator =
                headers.entrySet().iterator();

        String retval = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (i == index) {
                String key = entry.getKey();
                // HttpURLConnection stores the status line under a null key, so that entry is
                // written as its values alone, with no name in front.
                if (null == key) {
                    retval = joinValues(entry.getValue(),
                            StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                            , (byte) 90)) + "\n";
                }
                else {
                    retval = key + StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                            , new byte[] {}) +
                            joinValues(entry.getValue(),
                                    StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                            , (byte) 90)) + "\n";
                }

                break;
            }

            // The counter advances once per entry, so positions match the order in which the map's
            // iterator returns entries.
            i++;
        }

        return retval;
    }

    static void setMethod(HttpURLConnection connection, String method) {
        if (connection == null || method == null) return;
        try {
            connection.setRequestMethod(method);
            // doOutput is switched on only for the two body method names, and writeBody needs it
            // before calling getOutputStream. An unsupported method name makes setRequestMethod
            // throw ProtocolException, which is only logged.
            if (method.equalsIgnoreCase(bodyMethodName) ||
                    method.equalsIgnoreCase(altBodyMethodName)) {
                connection.setDoOutput(true);
            }
        }
        catch (ProtocolException e) {
            FileLogger.info(logTag, StringDecryptor.decodeWithSeedLast(new byte[] {}
                    , new byte[] {}, (byte) 90) + e.toString());
        }
    }

    /**
     * Returns 0 on success and 1 on a null connection or any failure to connect.
     */
    static int connect(HttpURLConnection connection) {
        if (null == connection) return 1;
        try {
            connection.connect();
            return 0;
        }
        catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            return 1;
        }
    }

    /**
     * Joins every header entry, in map order, into newline-terminated lines with the same
     * per-entry format as getHeaderLine. An empty map gives an empty string.
     */
    static String getAllHeaders(HttpURLConnection connection) {
        if (null == connection) return null;

        Map<String, List<String>> headers = connection.getHeaderFields();
        if (null == headers) return null;

        Map.Entry<String, List<String>> entry;
        Iterator<Map.Entry<String, List<String>>> iterator =
                headers.entrySet().iterator();

        String retval = "";
        while (iterator.hasNext()) {
            entry = iterator.next();
            String key = entry.getKey();
            if (null == key)
                retval += joinValues(entry.getValue(),
                        StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                        , (byte) 90)) + "\n";
            else {
                retval += key + StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                        , new byte[] {}) +
                        joinValues(entry.getValue(),
                                StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                        , (byte) 90)) + "\n";
            }
        }

        return retval;
    }

    /**
     * Joins the elements with the delimiter and treats null elements as empty. For example, ["a",
     * null, "b"] with "," gives "a,,b". An empty list gives "" and a null list gives null.
     */
    public static String joinValues(List<String> list, String delimiter) {
        if (list == null) return null;
        // pastFirst puts the delimiter only between elements, never before the first one.
        boolean pastFirst = false;
        StringBuilder retval = new StringBuilder();
        for (String s : list)
        {
            if (pastFirst)
                retval.append(delimiter);
            if (null == s)
                s = "";
            retval.append(s);
            pastFirst  = true;
        }

        return retval.toString();
    }

    // Builds one tab-separated line per header value, each from its own attributes.
    public static String parseCookieRecords(List<String> values, String urlHost) {
        if (null == values || values.isEmpty())
        {
            return "";
        }

        // -1 is what indexOf returns when the separator is absent, so parts without it are
        // skipped.
        final int firstEqualSign = -1;
        StringBuilder builder = new StringBuilder();
        for (String value : values)
        {
            // Each header value starts from fresh defaults. The domain is the request host, and
            // name, value and expiry start as null; StringBuilder writes any of these that stay
            // null as the text "null". The other fields start from decoded defaults.
            String cookieName = null;
            String cookieValue = null;
            String cookieDateExpirationString = null;
            String cookieDomain = urlHost;
            String cookiePath = StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                    , (byte) 90);
            String cookieDomainMatch = StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                    , new byte[] {});
            String cookieFlags = StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                    , (byte) 90);
            // The value is split into attribute parts. Each part is cut at its first separator
            // only, so the name is the text before it and the value is everything after it,
            // including any further separators.
            String[] records = value.split(StringDecryptor.decodeWithSeedLead((byte) 90
                    , new byte[] {}, new byte[] {}));
            for (String s : records) {
                int equal = s.indexOf(StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) 90
                        , new byte[] {}));
                if (equal != firstEqualSign) {
                    String[] nameValuePair = new String[]{s.substring(0, equal), s.substring(equal + 1)};
                    if (StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                            , new byte[] {}).equalsIgnoreCase(nameValuePair[0].trim())) {
                        // This attribute's trimmed value is turned into epoch-seconds text; a date
                        // that cannot be parsed gives "0".
                        cookieDateExpirationString = parseDateToEpochSeconds(nameValuePair[1].trim());
                    } else if (StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                            , new byte[] {}).equalsIgnoreCase(nameValuePair[0].trim())) {
                        cookieDomainMatch = nameValuePair[1];
                    } else if (StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                            , new byte[] {}).equalsIgnoreCase(nameValuePair[0].trim())) {
                        cookieFlags = nameValuePair[1];
                    } else if (StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                            , (byte) 90).equalsIgnoreCase(nameValuePair[0].trim())) {
                        cookieDomain = nameValuePair[1];
                    } else if (!StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                            , new byte[] {}).equalsIgnoreCase(nameValuePair[0].trim()) &&
                            !StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                            , (byte) 90).equalsIgnoreCase(nameValuePair[0].trim())) {
                        // Any part not caught by the earlier checks or excluded by these two
                        // becomes the record's own name and value. If several such parts appear,
                        // the last one wins.
                        cookieName = nameValuePair[0];
                        cookieValue = nameValuePair[1];
                    }
                }
            }

            // A null urlHost with no domain attribute to replace it gets a decoded default, so the
            // first column is not "null".
            if (null == cookieDomain)
                cookieDomain = StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                        , (byte) 90);

            // Each header value gives one line of seven tab-separated columns: domain, path,
            // domain match, flags, expiry seconds, name and value.
            builder.append(cookieDomain).append('\t').append(cookiePath).append('\t').
                    append(cookieDomainMatch).append('\t').append(cookieFlags).append('\t').
                    append(cookieDateExpirationString).append("\t").append(cookieName).
                    append("\t").append(cookieValue).append('\n');
        }

        return builder.toString();
    }

    /**
     * Returns 0 for a null connection or when reading the status fails. getResponseCode connects
     * implicitly if connect was not called first.
     */
    static int getResponseCode(HttpURLConnection connection) {
        if (null == connection) return 0;
        try {
            return connection.getResponseCode();
        }
        catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            return 0;
        }
    }

    static byte[] readResponseBytes(HttpURLConnection connection) {
        if (null == connection)
            return null;
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
            String encoding = connection.getContentEncoding();
            // Depending on the Content-Encoding value, the stream is replaced by a decompressing
            // wrapper around a fresh getInputStream call. Any other encoding is read as it is.
            if (null != encoding) {
                if (encoding.equalsIgnoreCase(StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) 90, new byte[] {}))) {
                    inputStream = new GZIPInputStream(connection.getInputStream());
                } else if (encoding.equalsIgnoreCase(StringDecryptor.decodeWithSeedLast(new byte[] {}
                        , new byte[] {}, (byte) 90))) {
                    inputStream = new InflaterInputStream(connection.getInputStream());
                }
            }
        }
        catch (IOException e) {
            inputStream = connection.getErrorStream();
        }
        catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            return null;
        }

        try {

            // Copies the body in chunks of at most 1024 bytes until read returns -1. For example,
            // a 2500-byte body can take reads of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            for (int n = 0; (n = inputStream.read(buffer, 0, 1024)) != -1; ) {
                bos.write(buffer, 0, n);
            }
            byte[] readBytes = bos.toByteArray();

            bos.close();

            return readBytes;
        }
        catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * Returns null for a null string, a malformed URL, or a URL whose connection is not an
     * HttpURLConnection, because the failed cast is caught. One request property is set and input
     * is enabled before the caller configures anything else.
     */
    static HttpURLConnection openConnection(String urlString) {
        if (null == urlString) return null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection retval = (HttpURLConnection) url.openConnection();

            retval.setRequestProperty(StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) 90
                    , new byte[] {}),
                    StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) 90, new byte[] {}));

            retval.setDoInput(true);
            return retval;
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * getOutputStream needs doOutput to be true, which setMethod sets for the body methods, so
     * that call should come first. A null array still opens and closes the output stream, and any
     * error is only logged.
     */
    static void writeBody(HttpURLConnection connection, byte[] rgb) {
        if (null == connection) return;
        try  {
            OutputStream outputStream = connection.getOutputStream();
            if (null != rgb) {
                outputStream.write(rgb);
                outputStream.flush();
            }
            outputStream.close();
        }
        catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Both values are in milliseconds, and URLConnection treats 0 as waiting indefinitely.
     */
    static void setTimeouts(HttpURLConnection connection, int readTimeout, int connectTimeout) {
        if (null == connection) return;
        connection.setReadTimeout(readTimeout);
        connection.setConnectTimeout(connectTimeout);
    }

    /**
     * Returns the parsed date as whole epoch seconds in text; for example, a date 100000 ms after
     * the epoch gives "100". A null input returns a decoded string, and a parse failure is logged
     * and gives "0". Locale.US keeps the parsing independent of the device locale.
     */
    private static String parseDateToEpochSeconds(String dateString) {
        if (null == dateString) return StringDecryptor.decodeWithSeedFirst(new byte[] {}
                , (byte) 90, new byte[] {});

        Calendar calendar = Calendar.getInstance();
        long epochSeconds = 0;
        SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decodeWithSeedLast(new byte[] {}
                , new byte[] {}, (byte) 90), Locale.US);
        try {
            calendar.setTime(format.parse(dateString));
            epochSeconds = calendar.getTimeInMillis() / 1000L;
        }
        catch (ParseException e) {
            FileLogger.info(logTag, StringDecryptor.decodeWithSeedFirst(new byte[] {}
                    , (byte) 90, new byte[] {}) + e.toString());
        }

        return Long.toString(epochSeconds);
    }

    /**
     * Only a null key is ignored; a null val is passed through to setRequestProperty.
     */
    static void setRequestHeader(HttpURLConnection connection, String key, String val) {
        if (connection == null || null == key) return;
        connection.setRequestProperty(key, val);
    }

    /**
     * Returns 0 when the key is null or empty or the header is absent. A value that is not a
     * decimal int makes Integer.parseInt throw NumberFormatException to the caller.
     */
    static int getHeaderInt(HttpURLConnection connection, String key) {
        if (connection == null || null == key || key.isEmpty()) return 0;
        String val = connection.getHeaderField(key);
        if (null == val) return 0;
        return Integer.parseInt(val);
    }

    /**
     * Scans the header map case-insensitively, so all values of the first matching entry are
     * joined, whereas getHeaderField returns only one value. The one decoded header name is parsed
     * into tab-separated records instead, with the request URL's host as the default domain.
     */
    static String getHeaderValue(HttpURLConnection connection, String key) {
        if (null == key || null == connection)
            return null;

        Map<String, List<String>> headers = connection.getHeaderFields();
        if (null == headers) return null;

        String retval = null;
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey()))
            {
                if (StringDecryptor.decodeWithSeedLead((byte) 90, new byte[] {}
                        , new byte[] {}).equalsIgnoreCase(key)) {
                    retval = parseCookieRecords(entry.getValue(), connection.getURL().getHost());
                }
                else {
                    retval = joinValues(entry.getValue(),
                            StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}
                            , (byte) 90));
                }
                break;
            }
        }

        return retval;
    }
}

/*
 * Builds a multipart form body entirely in memory and hands it to the Apache HTTP client as an
 * HttpEntity. Each add method writes the opening boundary once, then the part header, the part
 * data and usually a separator, all into one shared byte buffer. The closing boundary is appended
 * only by writeClosingBoundary, which getContentLength calls, so all parts have to be added before
 * the length is first asked for. The boundary is 30 random characters, and getContentType puts it
 * in the header value. Write errors are swallowed, so a failing part keeps whatever bytes were
 * already written.
 */
package obteVex.guardRvalue.net.http;

import android.annotation.SuppressLint;

import obteVex.guardRvalue.logcache.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import app.codec.StringDecoder;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

@SuppressLint("NamingConventionWarning")
final class MultipartFormEntity implements HttpEntity
{
    /**
     * The whole body built so far; getContent, getContentLength and writeTo each read it as it
     * stands.
     */
    ByteArrayOutputStream content;
    private String boundary;
    /**
     * Together with openingWritten, these flags make each outer boundary appear at most once,
     * however many parts or length queries happen.
     */
    boolean closingWritten;
    boolean openingWritten;
    private static final char[] BOUNDARY_CHARS = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}).toCharArray();

    public MultipartFormEntity() {
        super();
        this.content = new ByteArrayOutputStream();
        this.boundary = null;
        this.closingWritten = false;
        this.openingWritten = false;
        final StringBuffer stringBuffer = new StringBuffer();
        final Random random = new Random();
        // Each index is uniform in [0, alphabet length), so the boundary is always 30 characters
        // long whatever the alphabet size.
        for (int i = 0; i < 30; ++i) {
            stringBuffer.append(MultipartFormEntity.BOUNDARY_CHARS[random.nextInt(MultipartFormEntity.BOUNDARY_CHARS.length)]);
        }
        this.boundary = stringBuffer.toString();
    }

    public void writeOpeningBoundary() {
        // Because of this guard, only the first add call emits the prefix, the boundary and CRLF;
        // later parts rely on the separator the previous part wrote.
        if (!this.openingWritten) {
            try {
                this.content.write((StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}) + this.boundary + "\r\n").getBytes());
            }
            catch (IOException ex) {}
        }
        // Set even when the write failed, so the opening boundary is never attempted again.
        this.openingWritten = true;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public void consumeContent() throws IOException, UnsupportedOperationException {
        // isStreaming always returns false, so this method never throws and does nothing.
        if (true == this.isStreaming()) {
            throw new UnsupportedOperationException(StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-48));
        }
    }
    @Override
    public InputStream getContent() throws IOException, UnsupportedOperationException {
        // Wraps a copy of the current bytes, so parts added after this call are not visible
        // through the returned stream.
        return new ByteArrayInputStream(this.content.toByteArray());
    }
    @Override
    public long getContentLength() {
        // Appends the closing boundary before measuring, so the length includes it; anything added
        // after this call lands behind the terminator.
        this.writeClosingBoundary();
        return this.content.toByteArray().length;
    }
    @Override
    public Header getContentEncoding() {
        return null;
    }
    @Override
    public Header getContentType() {
        // The value ends with this instance's boundary, which matches the separators written into
        // content.
        return new BasicHeader(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}),StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-48) + this.boundary);
    }
    @Override
    public boolean isStreaming() {
        return false;
    }
    public void addTextPart(final String str, final String str2) {
        // The name and value are turned into bytes with the platform default charset, and a
        // separator line carrying the boundary follows so the next part can start directly.
        this.writeOpeningBoundary();
        try {
            this.content.write((StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-48) + str + StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{})).getBytes());
            this.content.write(str2.getBytes());
            this.content.write((StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}) + this.boundary + "\r\n").getBytes());
        }
        catch (IOException ex) {}
    }
    /**
     * The early return keeps repeated getContentLength calls from appending a second terminator.
     */
    public void writeClosingBoundary() {
        if (true == this.closingWritten) {
            return;
        }
        try {
            this.content.write((StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}) + this.boundary + StringDecoder.decodeWithSeedLead((byte)-48,new byte[]{},new byte[]{})).getBytes());
        }
        catch (IOException ex) {}
        // Set even after a failed write, so no later call attempts the terminator again.
        this.closingWritten = true;
    }
    @Override
    public void writeTo(final OutputStream outputStream) throws IOException {
        // Sends the buffer unchanged; it ends with the closing boundary only if getContentLength
        // or writeClosingBoundary ran first.
        outputStream.write(this.content.toByteArray());
    }
    @Override
    public boolean isChunked() {
        return false;
    }

    public void addStreamPart(final String str, final String str2, final InputStream inputStream, final boolean b) {
        // Passes a fixed decoded content type, leaving the field name, file name, stream and
        // last-part flag unchanged.
        this.addStreamPartWithType(str, str2, inputStream, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}), b);
    }
    public void addStreamPartWithType(final String str, final String str2, final InputStream inputStream, final String str3, final boolean b) {
        // Header lines carry field name str, file name str2 and content type str3, followed by a
        // further decoded string and then the raw stream bytes.
        this.writeOpeningBoundary();
        try {
            final String string = StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-48) + str3 + "\r\n";
            this.content.write((StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-48) + str + StringDecoder.decodeWithSeedLead((byte)-48,new byte[]{},new byte[]{}) + str2 + StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{})).getBytes());
            this.content.write(string.getBytes());
            this.content.write(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}).getBytes());
            // Copies in 4096-byte chunks: a 10000-byte stream takes reads of 4096, 4096 and 1808
            // bytes, and the fourth read returns -1.
            final byte[] array = new byte[4096];
            while (true) {
                final int read = inputStream.read(array);
                if (-1 == read) {
                    break;
                }
                this.content.write(array, 0, read);
            }
            // the last part leaves the boundary to writeClosingBoundary
            if (!b) {
                this.content.write((StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-48,new byte[]{}) + this.boundary + "\r\n").getBytes());
            }
            this.content.flush();
        }
        catch (IOException ex) {}
        finally {
            // Closes the stream whether copying succeeded or not, so the caller hands ownership of
            // it to this method.
            FileUtil.closeQuietly(inputStream);
        }
    }
    /**
     * The part takes the file's own name; if the file cannot be opened the exception is ignored,
     * and neither a part nor the opening boundary is written.
     */
    public void addFilePart(final String s, final File file, final boolean b) {
        try {
            this.addStreamPart(s, file.getName(), new FileInputStream(file), b);
        }
        catch (FileNotFoundException ex) {}
    }
}

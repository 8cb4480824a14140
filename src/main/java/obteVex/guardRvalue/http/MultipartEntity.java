package obteVex.guardRvalue.http;

import android.annotation.SuppressLint;

import obteVex.guardRvalue.gt0ewv.report.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import app.codec.StringDecoders;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * multipart form entity class
 * 
 */
@SuppressLint("NamingConventionWarning")
final class MultipartEntity implements HttpEntity {

	// array define for marked data char
	private final static char[] BOUNDARY_CHARS = StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{}).toCharArray();

	// marked boundary string content
	private String boundary = null;

	// stream buffer
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	boolean ended = false;
	boolean boundaryWritten = false;

	/**
	 * constructor
	 */
	public MultipartEntity() {
		super();

		// create marked letter string
		final StringBuffer buf = new StringBuffer();
		final Random rand = new Random();
		for (int i = 0; i < 30; i++) {
			buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
		}
		this.boundary = buf.toString();
	}

	/**
	 * write string flags to stream
	 */
	public void writeStartBoundary() {
		if (true != boundaryWritten) {
			try {
				String str = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51);
				buffer.write((str + this.boundary + "\r\n").getBytes());
			} catch (final IOException e) {
				//this should never happen
			}
		}
		boundaryWritten = true;
	}

	public boolean isRepeatable() {
		return false;
	}

	public void consumeContent() throws IOException, UnsupportedOperationException {
		if (true == isStreaming()) {
			throw new UnsupportedOperationException(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51));
		}
	}

	public InputStream getContent() throws IOException, UnsupportedOperationException {
		return new ByteArrayInputStream(buffer.toByteArray());
	}

	public Header getContentEncoding() {
		return null;
	}

	public long getContentLength() {
		finishBody();
		return buffer.toByteArray().length;
	}

	public Header getContentType() {
		return new BasicHeader(StringDecoders.decodeString(new byte[]{}, (byte) -51, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51) + this.boundary);
	}

	public boolean isChunked() {
		return false;
	}

	public boolean isStreaming() {
		return false;
	}

	/**
	 * add form data to stream
	 * @param name form field
	 * @param value form value
	 */
	public void addPart(final String name, final String value) {
		this.writeStartBoundary();
		try {
			String str = StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{});
			buffer.write((str + name + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51)).getBytes());
			buffer.write(value.getBytes());
			buffer.write((StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{}) + this.boundary + "\r\n").getBytes());
		} catch (final IOException e) {
			// this should never happen
		}
	}

	/**
	 * close connection buffer, stream gets end flag
	 */
	public void finishBody() {

		if (true == ended) {
			return;
		}

		try {
			String str = StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{});
			String str2 = StringDecoders.decodeString(new byte[]{}, (byte) -51, new byte[]{});
			buffer.write((str + this.boundary + str2).getBytes());
		} catch (final IOException e) {
			// this should never happen
		}
		ended = true;
	}

	public void writeTo(final OutputStream outs) throws IOException {
		outs.write(buffer.toByteArray());
	}

	public void addPart(final String key, final String fileName, final InputStream fin, final boolean isLast) {
		addPart(key, fileName, fin, StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{}), isLast);
	}

	/**
	 * add uploaded file stream to connection buffer
	 * 
	 * @param key format field
	 * @param fileName filename
	 * @param fin input stream
	 * @param type format
	 */
	public void addPart(final String key, final String fileName, final InputStream fin, final String type, final boolean isLast) {
		this.writeStartBoundary();
		try {
			String contentType = StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{}) + type + "\r\n";
			String str = StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{});
			buffer.write((str + key + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51) + fileName + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51)).getBytes());
			buffer.write(contentType.getBytes());
			buffer.write(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -51).getBytes());

			final byte[] tmp = new byte[4096];
			int len = 0;
			while ((len = fin.read(tmp)) != -1) {
				buffer.write(tmp, 0, len);
			}
			if (!isLast) buffer.write((StringDecoders.decodeReordered((byte) -51, new byte[]{}, new byte[]{}) + this.boundary + "\r\n").getBytes());
			buffer.flush();
		} catch (IOException e) {
			FileUtils.closeQuietly(fin);
			return;
		} catch (final Throwable e) {
			FileUtils.closeQuietly(fin);
			throw e;
		}
		FileUtils.closeQuietly(fin);
	}

	/**
	 * add file to mutlipart buffer and file name as form parameter
	 * 
	 * @param key form field
	 * @param file file
	 */
	public void addPart(final String key, final File file, final boolean isLast) {
		try {
			addPart(key, file.getName(), new FileInputStream(file), isLast);
		} catch (final FileNotFoundException e) {
			//file not found
		}
	}

}

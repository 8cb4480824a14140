/*
 * Asks the media scanner to scan one file. The constructor connects, the connected callback
 * requests the scan by absolute path, and the completion callback disconnects.
 */
package obteVex.intChe.coInlineImmu.intPseCheck;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

	private File file;
	private MediaScannerConnection connection;

	public MediaScanClient(Context context, File file) {
		this.file = file;
		// The field is assigned before connect() because both callbacks read it.
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		// A null MIME type lets the scanner infer the type from the file extension.
		connection.scanFile(file.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		connection.disconnect();
	}
}

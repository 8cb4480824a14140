/*
 * Failure codes DownloadTask passes to onFailed for request-build, HTTP and I/O errors.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

public class DownloadError {
	public static int errorRequest = 1;
	public static int errorHttp = 2;
	public static int errorIo = 0;
}

/*
 * Integer constants for a download's state: idle, running, paused and finished, numbered 0 to 3.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

public class DownloadState {

	public static final int IDLE = 0;
	public static final int RUNNING = 1;
	public static final int PAUSED = 2;
	public static final int FINISHED = 3;

}

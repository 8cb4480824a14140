/*
 * Holds an Android context and an endpoint string for a network monitor; isConnected always
 * reports true, the static isAllowed always reports false, and the start, stop, report and refresh
 * calls do nothing.
 */
package obteVex.intChe.coInlineImmu.auFulSupport;

import android.content.Context;

import app.codec.StringDecoder;

public class NetworkMonitor {
	
	private static final String KEY = StringDecoder.decodeWithSeedLast( new byte[] {  }, new byte[] {  }, (byte) 0x66);
	private Context context;
	private String endPoint;
	/**
	 * Stores both arguments as given, with no check for null.
	 */
	public NetworkMonitor(Context context, String endPoint) {
		this.context = context;
		this.endPoint = endPoint;
	}

	public boolean isConnected() {
		return true;
	}

	public void startMonitor() {
		
	}

	public void stopMonitor() {
		
	}

	public void report(String data) {

	}
	public void refreshMonitor() {

	}

	public static boolean isAllowed(Context context) {
		return false;
	}
}

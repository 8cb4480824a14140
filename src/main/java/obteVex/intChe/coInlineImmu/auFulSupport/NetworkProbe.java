/*
 * Keeps the Context and target string passed to its constructor. isSupported answers false for any
 * context, isEnabled answers true, and the remaining instance methods take no action.
 */
package obteVex.intChe.coInlineImmu.auFulSupport;

import android.content.Context;

import app.codec.StringDecoders;

public class NetworkProbe {

    private static final String tag = StringDecoders.decodeReordered((byte) 0x7e, new byte[]{}, new byte[]{});
    private Context context;
    private String target;

    public NetworkProbe(Context c, String t) {
        context = c;
        target = t;
    }

    public static boolean isSupported(Context c) {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public void start() {
    }

    public void stop() {
    }

    public void report(String s) {
    }

    public void refresh() {
    }
}

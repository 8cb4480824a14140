/*
 * A Runnable that carries a code and an attempt number. When run, it logs both at debug level
 * under defineDead's class name, then passes them to defineDead.attEqualBan.
 */
package sdk.core.ui;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

class AttEqualBanTask implements Runnable {
    final int code;
    final int attempt;

    AttEqualBanTask(int code, int attempt) {
        this.code = code;
        this.attempt = attempt;
    }

    public void run() {
        LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeString(new byte[]{}, (byte) 0x1e, new byte[]{}) + String.valueOf(this.code) + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x1e) + String.valueOf(this.attempt));
        defineDead.attEqualBan(this.code, this.attempt);
    }
}

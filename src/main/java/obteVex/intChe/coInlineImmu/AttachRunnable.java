/*
 * Captures a depth and a count at construction and, when run, logs both under defineDead's class
 * name, then passes them unchanged to defineDead's native attEqualBan.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class AttachRunnable implements Runnable {

    final int mDepth;
    final int mCount;

    AttachRunnable(int depth, int count) {
        mDepth = depth;
        mCount = count;
    }

    @Override public void run() {
        FileLogger.debug(defineDead.class.getName(),  StringDecoder.decodeWithSeedLead((byte) -22, new byte[] {}, new byte[] {}) + mDepth + StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -22, new byte[] {}) + mCount);
        defineDead.attEqualBan(mDepth, mCount);
    }
}

/*
 * Stores a name-to-value pair in the shared symbolDatabaseBorder.levelCounts map, creating the map
 * on first use. A repeated name replaces its earlier value; for example, ("a",1) then ("a",2)
 * leaves 2.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.HashMap;

import app.codec.StringDecoder;

/**
 * 注册入口
 */
class RegisterEntryTask implements Runnable {
    final String name;
    final int value;

    RegisterEntryTask(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 17), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 17, new byte[]{}));

        FileLogger.debug(linMeComm.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 17) + name + StringDecoder.decodeKeyFirst((byte) 17, new byte[]{}, new byte[]{}) + value);
        // The map is created only when null, so entries from earlier runs are kept.
        if (symbolDatabaseBorder.levelCounts == null){
            symbolDatabaseBorder.levelCounts = new HashMap<>();
        }
        symbolDatabaseBorder.levelCounts.put(name, value);
    }
}

/*
 * Runs launch-time setup for a LaunchActivity in a fixed order: initServices, then
 * linMeComm.initialize, then symbolDatabaseBorder.initModules and startSession. The first two
 * steps each catch any Throwable, log it and record its message as an event. Because of that, a
 * failure there does not stop the later steps.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.linMeComm;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecryptor;

class SetupTask implements Runnable {

    /**
     * Despite its name, this field holds the launching activity, and every setup step receives it.
     */
    final LaunchActivity task;

    SetupTask(LaunchActivity launchActivity) {
        task = launchActivity;
    }

    @Override
    public void run() {
        // Catching Throwable rather than Exception also absorbs Errors thrown during service
        // setup.
        try {
            task.initServices();
        } catch (Throwable t) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xd0), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xd0, new byte[]{}) + t.getMessage());
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xd0, new byte[]{}), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xd0, new byte[]{}) + t.getMessage());
        }

        try {
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xd0), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xd0, new byte[]{}));
            linMeComm.initialize(task);
        } catch (Throwable t) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xd0), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xd0) + t.getMessage());
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xd0, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xd0) + t.getMessage());
        }
        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xd0), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xd0, new byte[]{}));
        // These last two calls are not guarded, so an exception here propagates out of run. They
        // still run even if either earlier step failed.
        symbolDatabaseBorder.initModules(task);
        symbolDatabaseBorder.startSession(task);
    }
}

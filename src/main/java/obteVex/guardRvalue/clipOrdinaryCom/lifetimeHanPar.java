/*
 * Static helpers that store a counter in two places, as a hash under a preference name and as a
 * value in a file, and report progress through recordEvent and postMessage. processCounter writes
 * unconditionally when the limit is 0. Otherwise it advances only when the stored hash matches the
 * one built for the limit and the counter has reached that limit, and then reports the difference.
 * Several entry points hand a DelayedLifetimeTask to symbolDatabaseBorder, either at once on the
 * UI or after delayMillis.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

import codec.StringDecryptor;

public class lifetimeHanPar extends ClassNameHolder {
    private static String logTag = "obteVex.guardRvalue.clipOrdinaryCom.lifetimeHanPar";

    private static boolean debugEnabled = false;
    /**
     * escapeContReso passes this to runDelayed, and by its name 5000 means five seconds.
     */
    private static final int delayMillis = 5000;

    /**
     * Hashes the counter wrapped in the same prefix and suffix that processCounter uses, so a
     * later call whose limit equals this counter finds a match. postValue is posted only when it
     * is positive.
     */
    public static void writeCounter(int postValue, int counter, String prefName, String filename, String title) {
        iteratorBi.subroutineDebuggerModeling(prefName, resoHead.hashToHex(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -112, new byte[]{}) + counter + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -112)));
        iteratorBi.fileRun(filename, counter);

        if(postValue > 0) {
            programmerExport.postMessage(StringDecryptor.decodeWithSeedLead((byte) -112, new byte[]{}, new byte[]{}), title, postValue);
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void coHierarchy() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void escapeContReso() {
        symbolDatabaseBorder.runDelayed(new DelayedLifetimeTask(), delayMillis);
    }

    @SuppressLint("NamingConventionWarning")
    public static boolean inheritanceInterfaceHardware() {
        return false;
    }

    static void resetState() {
        onStartup();
    }

    @SuppressLint("NamingConventionWarning")
    public static void meInfinite() {
        symbolDatabaseBorder.runOnUi(new DelayedLifetimeTask());
    }


    public static void processCounter(int postValue, int counter, int limit, String prefName, String filename, String title) {

        try {

            // A zero limit skips the hash comparison and writes the counter straight through
            // writeCounter.
            if (limit == 0) {
               writeCounter(postValue, counter, prefName, filename, title);
            } else {
                String prevHash = iteratorBi.facilitySemanticsCustom(prefName, "");

                // Only advance when the stored hash belongs to the given limit
                if (prevHash.equals(resoHead.hashToHex(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -112, new byte[]{}) + limit + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -112)))) {

                    // For example, with limit 3 and counter 5, the hash for 5 is stored and a
                    // difference of 2 is reported, while a counter of 2 leaves everything
                    // unchanged.
                    if (counter >= limit) {

                        iteratorBi.fileRun(filename, counter);

                        iteratorBi.subroutineDebuggerModeling(prefName, resoHead.hashToHex(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -112, new byte[]{}) + counter + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -112)));

                        int diff = counter - limit;

                        defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -112, new byte[]{}), diff + "");

                        programmerExport.postMessage(StringDecryptor.decodeWithSeedLead((byte) -112, new byte[]{}, new byte[]{}), title, diff);
                    }
                }
            }

        }catch (Exception e) {
            // Exceptions from storage, hashing or posting are logged by message and not rethrown.
            FileLogger.info(logTag, e.getMessage());
        }
    }


    private static void onStartup() {
    }


    @SuppressLint("NamingConventionWarning")
    public static void placementHard() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void reRobust() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void rvalueModifier() {
        FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -112));
        symbolDatabaseBorder.runOnUi(new DelayedLifetimeTask());
    }

    private static void clearInternal() {
    }

}

/*
 * Works out a file's type from its leading bytes by turning those bytes into a lowercase hex
 * string and matching it against a fixed table of hex signatures. The static initializer fills the
 * shared SIGMAP table once, before any public method can run. detectFileType reads five bytes from
 * a file, passes them through toHexString and searches SIGMAP for a matching key. isPrimaryHeader
 * and isSecondaryHeader do not use the table: they hex-encode up to five bytes the caller already
 * holds and compare the result, ignoring case, against two decoded constants each.
 */
package obteVex.guardRvalue.gt0ewv.report;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.codec.StringDecoders;

/**
 * Detects file types from their leading header bytes.
 */
public class FileTypeDetector {
    /**
     * Decoded once when the class loads and passed as the tag on every LogManager call in this
     * class.
     */
    private static final String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6);
    /**
     * Maps a hex signature string to a type name. A HashMap gives no iteration order, so when two
     * keys both match one header, which of them detectFileType returns is not fixed.
     */
    private static final Map<String,String> SIGMAP = new HashMap<String, String>();

    static{
        // Class initialization runs this before any static method here can execute, so SIGMAP is
        // always filled before the first lookup.
        populateSignatures();
    }

    /**
     * Checks whether the first five header bytes match the primary signatures.
     */
    public static boolean isPrimaryHeader(byte[] primaryHeader){
        // Cuts longer headers to their first five bytes, so an 8-byte header gives a 10-character
        // hex string, while shorter arrays are used whole. An empty array makes toHexString return
        // null, and equalsIgnoreCase(null) is false, so the method returns false; a null array
        // throws a NullPointerException at the length check.
        String typeSig = toHexString(primaryHeader.length > 5 ? Arrays.copyOf(primaryHeader, 5) : primaryHeader);

        LogManager.logDebug(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}) + typeSig);
        // toHexString always emits lowercase digits, so the case-insensitive compare lets the
        // decoded constants be written in either case.
        return StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6).equalsIgnoreCase(typeSig)
                ||StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)0xb6).equalsIgnoreCase(typeSig);
    }

    /**
     * Reads the first five bytes of the file and looks up the matching type.
     *
     * @return the matched type, or null if none matched or the file could not be read
     */
    public static String detectFileType(File f){
        // Stays null unless a signature matches, which is also the result when the file cannot be
        // opened or read.
        String type = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(f);
            byte[] byte7= new byte[5];
            // The byte count returned by read is ignored, so a file shorter than five bytes leaves
            // the remaining slots at zero; a file holding only 0x01 0x02 0x03 yields "0102030000".
            stream.read(byte7, 0, byte7.length);

            // Because the array always has length 5, typeSig here is always exactly 10 hex
            // characters.
            String typeSig = toHexString(byte7);

            // a signature matches when either one is a prefix of the other
            for(String sig : SIGMAP.keySet()){
                // Both strings are lowercased and matching is by prefix in either direction. With
                // typeSig "0102030000", a key "0102" matches because typeSig starts with it, and a
                // key "0102030000ab" matches because it starts with typeSig.
                if(sig.toLowerCase().startsWith(typeSig.toLowerCase()) || typeSig.toLowerCase().startsWith(sig.toLowerCase())){
                    type = SIGMAP.get(sig);
                    // The first matching key ends the search, so at most one type is taken even if
                    // several keys would match.
                    break;
                }
            }
            // Writes the computed signature and the result to standard output as well as returning
            // it; when nothing matched, the concatenation prints "null".
            System.out.println(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{-71, 28, -38, -1, -36, 64, -69, -30, 63, 101}, new byte[]{}) + typeSig + StringDecoders.decodeReordered((byte) 0xb6, new byte[]{-20, -15, -95, -16, -128, -48, 21, 40, 116, 122, 106, 107, 108, 22, -45, 29, 36, -86}, new byte[]{}) + type);
            // The stream is also closed in the finally block; a second close on a FileInputStream
            // that is already closed has no effect.
            stream.close();
        } catch (FileNotFoundException e) {
            // FileNotFoundException must be caught before IOException because it is a subclass,
            // and Java rejects a catch that can never be reached. Both handlers only log, so the
            // method falls through and returns null.
            LogManager.logWarn(logTag, e.getMessage());
        } catch (IOException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } finally {
            try {
                // stream is still null when the FileInputStream constructor threw, so the check
                // avoids a NullPointerException here.
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                LogManager.logWarn(logTag, e.getMessage());
            }
        }
        // Returns the mapped type, or null when no key matched, the file was missing or reading
        // failed.
        return type;
    }

    /**
     * Checks whether the first five header bytes match the secondary signatures.
     */
     public static boolean isSecondaryHeader(byte[] header){
        // Truncates exactly as isPrimaryHeader does: at most five bytes, with the same null and
        // empty-array behavior.
        String typeSig = toHexString(header.length > 5 ? Arrays.copyOf(header, 5) : header);
        LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}) + typeSig);
        // Compares against two decoded constants, ignoring case, and returns true when either one
        // equals the hex string.
        return StringDecoders.decodeString(new byte[]{},(byte)0xb6, new byte[]{}).equalsIgnoreCase(typeSig)
                || StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}).equalsIgnoreCase(typeSig);
    }

    /**
     * Turns bytes into two lowercase hex digits each, and returns null rather than an empty string
     * for a null or empty array.
     */
    private static String toHexString(byte[] b){
        StringBuilder sb = new StringBuilder();
        if(b == null || b.length <= 0)
            return null;
        for(int i = 0; i < b.length; i++){
            // Masking with 0xFF maps a signed byte to 0..255, so the byte -1 becomes "ff" instead
            // of the sign-extended "ffffffff" that Integer.toHexString would give for a negative
            // int.
            int v = b[i] & 0xFF;
            // Integer.toHexString drops leading zeros, so 0x0A comes back as "a" and the padding
            // below turns it into "0a". This keeps every byte at two characters, so string
            // prefixes line up with byte boundaries.
            String hv = Integer.toHexString(v);
            // pad single digits to two hex characters
            if(hv.length() < 2)
                sb.append(0);
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Each put stores a hex signature key with its type value. Keys go through the prefix match in
     * detectFileType, so a key shorter than 10 characters matches any header that starts with it.
     */
    private static void populateSignatures(){
        // Calling put with a key that is already present replaces the earlier value. For any
        // repeated key, the last put in this sequence sets the type, and the map can end up with
        // fewer entries than there are puts.
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}));
        SIGMAP.put(StringDecoders.decodeReordered((byte) 0xb6, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xb6));
        // Last entry written; since later puts override earlier ones, an entry added after this
        // line with an existing key would change that key's type.
        SIGMAP.put(StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 0xb6, new byte[]{}));
    }
}

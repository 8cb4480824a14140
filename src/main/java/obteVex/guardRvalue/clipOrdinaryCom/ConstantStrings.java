/*
 * Holds one key string, built by StringDecoder at class initialization.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.codec.StringDecoder;

public class ConstantStrings {
    public static final String DEFAULT_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 70);
}

/*
 * Holds six public static final strings, each built once at class initialization by one of three
 * StringDecoders methods, always with the byte argument -39.
 */
package obteVex.intChe.coInlineImmu.events;

import app.codec.StringDecoders;

public class AdEventKeys {
    public static final String networkKey = StringDecoders.decodeReordered((byte) -39, new byte[]{}, new byte[]{});
    public static final String placementKey = StringDecoders.decodeString(new byte[]{}, (byte) -39, new byte[]{});
    public static final String revenueKey = StringDecoders.decodeReordered((byte) -39, new byte[]{}, new byte[]{});
    public static final String currencyKey = StringDecoders.decodeReordered((byte) -39, new byte[]{}, new byte[]{});
    public static final String formatKey = StringDecoders.decodeReordered((byte) -39, new byte[]{}, new byte[]{});
    /**
     * Here the byte argument comes last, matching the parameter order of decodeTrailing.
     */
    public static final String adUnitKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -39);
}

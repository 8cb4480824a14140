/*
 * Holds one string constant, decoded once when the class initializes.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.codec.StringDecoders;

public class ConstantHolder {
   public static final String value = StringDecoders.decodeString(new byte[]{}, (byte) -8, new byte[]{});
}

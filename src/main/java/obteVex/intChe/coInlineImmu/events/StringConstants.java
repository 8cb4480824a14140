/*
 * Holds six public string constants, each decoded once by StringDecryptor when the class is
 * initialized, with seed -79 placed before or after the byte arrays.
 */
package obteVex.intChe.coInlineImmu.events;

import codec.StringDecryptor;

/** Decoded string constants. */
public class StringConstants {
  /**
   * Initializers run in declaration order, and an exception in any of them would fail
   * initialization of the whole class.
   */
  public static final String firstText = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -79, new byte[]{});

  public static final String secondText = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -79, new byte[]{});
  public static final String thirdText = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -79);
  public static final String fourthText = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -79);
  public static final String fifthText = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -79, new byte[]{});
  public static final String sixthText = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -79);
}

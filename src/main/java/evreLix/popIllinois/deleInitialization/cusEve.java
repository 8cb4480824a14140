/*
 * Exposes a single native method that maps a string to an int.
 */
package evreLix.popIllinois.deleInitialization;

public class cusEve {
    public static native int enumeratorsSetter(String s);
}

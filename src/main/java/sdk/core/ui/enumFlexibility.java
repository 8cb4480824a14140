/*
 * Holds one native static method with no arguments and no result.
 */
package sdk.core.ui;

public class enumFlexibility {
    public static native void forImmutable();
}

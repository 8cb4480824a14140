/*
 * Holds two integer identifiers as static fields in a non-instantiable class.
 */
package obteVex.guardRvalue.common;

public final class StringRes {
    private StringRes() {}

    public static int stringOne = 2131886546;

    public static int stringTwo = 2131886341;
}

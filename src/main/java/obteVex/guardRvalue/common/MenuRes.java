/*
 * Holds two integer identifiers as static fields in a non-instantiable class.
 */
package obteVex.guardRvalue.common;

public final class MenuRes {
    private MenuRes() {}

    public static int menuOne = 2131362572;

    public static int menuTwo = 2131362571;
}

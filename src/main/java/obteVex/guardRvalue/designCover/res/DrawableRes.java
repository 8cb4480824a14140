/*
 * Holds four integer drawable identifiers as static fields that are not final, in a
 * non-instantiable class.
 */
package obteVex.guardRvalue.designCover.res;

public final class DrawableRes {
    private DrawableRes() {}

    public static int drawableOne = 2131231361;

    public static int drawableTwo = 2131230961;

    public static int drawableThree = 2131231374;

    public static int drawableFour = 2131231366;
}

/*
 * Holds twelve integer color identifiers as public static fields; the private constructor prevents
 * instantiation.
 */
package obteVex.guardRvalue.designCover.res;

public final class ColorRes {
    private ColorRes() {}

    /**
     * None of these fields is final, so any code may reassign them, and later reads see the new
     * value.
     */
    public static int colorOne = 2131100005;

    public static int colorTwo = 2131099855;

    public static int colorThree = 2131099732;

    public static int colorFour = 2131100104;

    public static int colorFive = 2131100045;

    public static int colorSix = 2131099764;

    public static int colorSeven = 2131099765;

    public static int colorEight = 2131099729;

    public static int colorNine = 2131099762;

    public static int colorTen = 2131100105;

    public static int colorEleven = 2131099763;

    public static int colorTwelve = 2131099761;
}

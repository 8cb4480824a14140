/*
 * Holds eleven integer identifiers as public static fields that are not final; the private
 * constructor keeps the class from being instantiated.
 */
package obteVex.guardRvalue.common;

public final class AttrRes {
    private AttrRes() {}

    /**
     * These fields are not final, so any code may reassign one, and later reads see the new value.
     */
    public static int attrOne = 2131231368;

    public static int attrTwo = 2131231363;

    public static int attrThree = 2131230987;

    public static int attrFour = 2131231372;

    public static int attrFive = 2131231369;

    public static int attrSix = 2131231092;

    public static int attrSeven = 2131231362;

    public static int attrEight = 2131230809;

    public static int attrNine = 2131231084;

    public static int attrTen = 2131231091;

    public static int attrEleven = 2131231083;
}

/*
 * Holds public static integer ids for views, one field per id. The fields are not final, so they
 * are not compile-time constants: each use reads the current value, and any code may overwrite
 * them.
 */
package obteVex.guardRvalue.ids;

public final class ViewIds {

    /**
     * The private constructor keeps the class from being instantiated, so only its static fields
     * are usable.
     */
    private ViewIds() {
    }

    public static int viewId1 = 2131362529;

    public static int viewId2 = 2131362524;

    public static int viewId3 = 2131362523;

    public static int viewId4 = 2131362299;

    public static int viewId5 = 2131362526;

    public static int viewId6 = 2131362525;

    public static int viewId7 = 2131362535;

    public static int viewId8 = 2131362634;

    public static int viewId9 = 2131362785;

    public static int viewId10 = 2131362521;

    public static int viewId11 = 2131362522;

    public static int viewId12 = 2131362298;

    public static int viewId13 = 2131362528;

    public static int viewId14 = 2131362519;

    public static int viewId15 = 2131362527;

    public static int viewId16 = 2131362520;

    public static int viewId17 = 2131362518;

    public static int viewId18 = 2131362556;
}

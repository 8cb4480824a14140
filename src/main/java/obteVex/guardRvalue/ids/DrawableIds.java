/*
 * Holds public static integer ids for drawable resources; the fields are not final, so they can be
 * reassigned at runtime.
 */
package obteVex.guardRvalue.ids;

public final class DrawableIds {

    private DrawableIds() {
    }

    public static int drawableId1 = 2131231367;

    public static int drawableId2 = 2131230810;

    public static int drawableId4 = 2131231370;

    public static int drawableId5 = 2131231368;
}

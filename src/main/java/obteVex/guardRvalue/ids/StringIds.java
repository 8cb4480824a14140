/*
 * Holds public static integer ids for string resources, one field per id; the fields are not
 * final, so any code can reassign them at runtime.
 */
package obteVex.guardRvalue.ids;

public final class StringIds {

    private StringIds() {
    }

    public static int stringId1 = 2131558546;

    public static int stringId2 = 2131558545;

    public static int stringId4 = 2131558533;

    public static int stringId5 = 2131558543;

    public static int stringId6 = 2131558544;

    public static int stringId7 = 2131558530;

    public static int stringId8 = 2131558539;

    public static int stringId9 = 2131558542;

    public static int stringId10 = 2131558538;
}

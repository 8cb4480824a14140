/*
 * Holds integer drawable resource identifiers as static fields for lookup by field name.
 */
package obteVex.guardRvalue.resources;

public final class DrawableIds {

    private DrawableIds() {}

    public static int rootDrawable = 0x7F08005A;
    public static int dialogDrawable = 0x7F080247;
    public static int titleDrawable = 0x7F080244;
    public static int searchDrawable = 0x7F080245;

}

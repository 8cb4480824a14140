/*
 * Holds integer layout resource identifiers as static fields, one per layout named for the dialog,
 * icons, title, root, search, hint, overlay and close button.
 */
package obteVex.guardRvalue.resources;

public final class LayoutIds {

    private LayoutIds() {}

    public static int dialogLayout = 0x7F0D0083;
    public static int iconLayout = 0x7F0D0087;
    public static int secondaryIconLayout = 0x7F0D0088;
    public static int titleLayout = 0x7F0D007D;
    public static int rootLayout = 0x7F0D007A;
    public static int searchLayout = 0x7F0D0082;
    public static int hintLayout = 0x7F0D0086;
    public static int overlayLayout = 0x7F0D008A;
    public static int closeButtonLayout = 0x7F0D0089;

}

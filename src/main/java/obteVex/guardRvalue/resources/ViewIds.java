/*
 * Holds integer view identifiers as static fields, one per widget named for the dialog and overlay
 * UI: frame, title, buttons, message, icons, list, input, search box, banner and root.
 */
package obteVex.guardRvalue.resources;

public final class ViewIds {

    private ViewIds() {}

    /**
     * These fields are not final, so each read fetches the current field value rather than a
     * constant compiled into the reading class.
     */
    public static int dialogFrameId = 0x7F0A02CB;

    public static int titleTextId = 0x7F0A01EE;
    public static int confirmButtonId = 0x7F0A02DB;
    public static int closeButtonId = 0x7F0A02CF;
    public static int cancelButtonId = 0x7F0A02D1;
    public static int messageTextId = 0x7F0A02D2;
    public static int footerId = 0x7F0A03E5;
    public static int contentHostId = 0x7F0A02D5;
    public static int progressBarId = 0x7F0A0344;
    public static int iconId = 0x7F0A02CD;
    public static int secondaryIconId = 0x7F0A02CE;
    public static int listId = 0x7F0A02D4;
    public static int hintTextId = 0x7F0A02CC;
    public static int inputFieldId = 0x7F0A02D3;
    public static int searchBoxId = 0x7F0A02CA;
    public static int overlayId = 0x7F0A02D0;
    public static int bannerId = 0x7F0A02F4;
    public static int rootLayoutId = 0x7F0A01ED;

}

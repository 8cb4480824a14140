/*
 * Plain data holder for one menu entry. Each field is read and written through its own getter and
 * setter, which store and return values exactly as given, with no checks or derived values.
 */
package obteVex.intChe.coInlineImmu.model;

public class MenuItem {
    /**
     * The string fields start as empty strings rather than null, so their getters return non-null
     * until a setter is given null.
     */
    private String title = "";
    private boolean selected = false;
    private String icon = "";
    private int position = 0;
    /**
     * Without an initializer this defaults to 0, the same as the other int fields, until setItemId
     * is called.
     */
    private int itemId;
    /**
     * Stored separately from position; nothing in this class orders items by either value.
     */
    private int sortOrder = 0;
    private int color = 0;
    private int badgeCount = 0;

    public boolean isSelected() {
        return selected;
    }

    public int getItemId() {
        return itemId;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public int getColor() {
        return color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }
}

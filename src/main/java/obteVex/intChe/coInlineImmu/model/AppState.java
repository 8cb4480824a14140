/*
 * Holds app-wide state in one shared instance that is created lazily and reached through
 * getInstance: an online flag, a count and a list of MenuItem.
 */
package obteVex.intChe.coInlineImmu.model;

import java.util.ArrayList;

public class AppState {
    private static AppState instance;
    private boolean online;
    private int count;
    private ArrayList<MenuItem> items = new ArrayList<>();

    private AppState() {
    }

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * Hands back the stored list itself, so callers that add or remove items change the shared
     * state directly.
     */
    public ArrayList<MenuItem> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the given reference as is; passing null makes getItems return null afterwards.
     */
    public void setItems(ArrayList<MenuItem> items) {
        this.items = items;
    }
}

/*
 * Keeps listeners in an insertion-ordered list that allows duplicates, so a listener added twice
 * is notified twice, and a single remove drops only its first occurrence.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry implements ListenerHub {

    private List<ValueListener> items;

    public ListenerRegistry() {
        this.items = new ArrayList<ValueListener>();
    }

    @Override
    public void notifyListeners() {
        // The size is re-read on each pass, so a listener added during notification is also called
        // in the same pass.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).onValueChanged("");
        }
    }

    @Override
    public void addListener(ValueListener listener) {
        if (items != null) {
            items.add(listener);
        }
    }

    @Override
    public void removeListener(ValueListener listener) {
        if (items != null && !items.isEmpty()) {
            items.remove(listener);
        }
    }
}

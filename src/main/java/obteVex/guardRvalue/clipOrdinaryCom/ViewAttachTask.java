/*
 * Runnable that adds child to parent only when both are non-null and child has no parent, because
 * addView throws for a view that is already attached.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.view.View;
import android.view.ViewGroup;

class ViewAttachTask implements Runnable {
    final ViewGroup parent;
    final View child;

    ViewAttachTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        if (parent != null && child != null && child.getParent() == null) {
            parent.addView(child);
        }
    }
}

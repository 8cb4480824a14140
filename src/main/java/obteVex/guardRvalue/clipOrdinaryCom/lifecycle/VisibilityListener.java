package obteVex.guardRvalue.clipOrdinaryCom.lifecycle;

import obteVex.intChe.coInlineImmu.equivalenceHo.MessageListener;

class VisibilityListener implements MessageListener {
    final ActivityWatcher host;

    VisibilityListener(ActivityWatcher watcher) {
        host = watcher;
    }

    @Override
    public void onMessage(int what, Object payload) {
        if (10 == what) {
            host.enabled = true;
        } else if (11 == what) {
            host.enabled = false;
        }
    }
}

package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

// attached activity: the app-open ad goes up at once when an adapter is ready
class ItemCheckTask implements Runnable {
    final SessionGuard owner;

    ItemCheckTask(SessionGuard sessionGuard) {
        this.owner = sessionGuard;
    }

    @Override
    public void run() {
        LogManager.logInfo(SessionGuard.logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 20));
        if (owner.isReady()) {
            owner.stop();
        }
    }
}

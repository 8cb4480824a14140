package obteVex.intChe.coInlineImmu.auFulSupport;

// Refreshes the Wi-Fi state and reschedules itself every second.
class PollTask implements Runnable {
    @Override
    public void run() {
        portPollScope.updateConnected();
        portPollScope.handler.postDelayed(this, 1000L);
    }
}

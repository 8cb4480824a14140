/*
 * Run after a delay, it starts a fresh InitRetryThread with the same tracker and context as the
 * thread that scheduled it.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

// 延时后再试一次取 oaid
class FlushRunnable implements Runnable {
    final InitRetryThread owner;

    FlushRunnable(InitRetryThread initRetryThread) {
        owner = initRetryThread;
    }

    @Override
    public void run() {
        new InitRetryThread(owner.tracker, owner.context).start();
    }
}

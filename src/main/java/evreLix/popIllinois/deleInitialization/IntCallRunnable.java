/*
 * Defers a dispatch: when run, it passes the stored key code to dispatch on the GameSurface's
 * target.
 */
package evreLix.popIllinois.deleInitialization;

class IntCallRunnable implements Runnable {
    final GameSurface definition;
    final int value;

    IntCallRunnable(GameSurface controller, int keyCode) {
        definition = controller;
        value = keyCode;
    }

    @Override
    public void run() {
        definition.target.dispatch(value);
    }

}

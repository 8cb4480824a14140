package evreLix.popIllinois.deleInitialization;

/**
 * Hands the text bytes to the game on its thread.
 */
class ByteMessage implements Runnable {
    final byte[] data;

    ByteMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public void run() {
        iteratorBi.ilMulti(data);
    }
}

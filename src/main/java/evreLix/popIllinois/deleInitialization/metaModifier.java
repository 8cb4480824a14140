package evreLix.popIllinois.deleInitialization;

/**
 * Video helper of the game: its callbacks go to the game on the GL thread.
 */
public class metaModifier {
    TaskDispatcher dispatcher;

    static native void expBesMagic(int code, int value);
}

package evreLix.popIllinois.deleInitialization;

/**
 * What the game hands to iteratorBi.setBridge; kept for the game to read back.
 */
public interface NativeBridge {
}

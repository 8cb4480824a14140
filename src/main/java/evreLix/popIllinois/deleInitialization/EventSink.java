package evreLix.popIllinois.deleInitialization;

/**
 * Receiver the game's side may hand to the activity (coSpeDelegation.setEventSink).
 */
public interface EventSink {
}

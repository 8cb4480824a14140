/*
 * A final class with no declared members, so it carries no state.
 */
package obteVex.intChe.coInlineImmu.events;

public final class EmptyHolder {
}

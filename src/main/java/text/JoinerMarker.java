/*
 * Declares an empty final class holding no state or behaviour.
 */
package text;

public final class JoinerMarker {}

/*
 * Declares a memberless final class that cannot be extended; only the implicit constructor exists.
 */
package app.placeholder;

public final class EmptyMarkerThree {
}

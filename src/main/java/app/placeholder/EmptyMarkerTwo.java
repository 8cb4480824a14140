/*
 * Declares an empty final class; Java supplies its public no-argument constructor.
 */
package app.placeholder;

public final class EmptyMarkerTwo {
}

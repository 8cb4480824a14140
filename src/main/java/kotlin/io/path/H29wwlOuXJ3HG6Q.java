/*
 * Declares an empty final class with no fields or methods.
 */
package kotlin.io.path;

public final class H29wwlOuXJ3HG6Q {}

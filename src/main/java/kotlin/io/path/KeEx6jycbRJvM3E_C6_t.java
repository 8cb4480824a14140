/*
 * Declares an empty final class with no fields or methods.
 */
package kotlin.io.path;

public final class KeEx6jycbRJvM3E_C6_t {}

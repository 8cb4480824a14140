/*
 * Declares an empty final class with no fields or methods.
 */
package kotlin.io.path;

public final class BKFkgxfvbER5eLW_2 {}

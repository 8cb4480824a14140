/*
 * Declares a final class whose single static method takes nothing and does nothing.
 */
package kotlin.io.path;

public final class RgaSL_IsOckYGFsdd {
    public static void lkWpEKxNah() {}
}

/*
 * Declares a final class whose single static method takes nothing and does nothing.
 */
package kotlin.io.path;

public final class Rgwnwm_2 {
    public static void lkWpEKxNah() {}
}

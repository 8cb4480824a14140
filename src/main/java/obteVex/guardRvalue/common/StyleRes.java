/*
 * Empty holder class with no members; its private constructor blocks instantiation.
 */
package obteVex.guardRvalue.common;

public final class StyleRes {
    private StyleRes() {}
}

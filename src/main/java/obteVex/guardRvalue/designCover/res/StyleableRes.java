/*
 * Empty holder class with no members; its private constructor blocks instantiation.
 */
package obteVex.guardRvalue.designCover.res;

public final class StyleableRes {
    private StyleableRes() {}
}

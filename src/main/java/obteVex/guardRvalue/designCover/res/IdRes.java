/*
 * Holds one integer identifier as a static field in a non-instantiable class.
 */
package obteVex.guardRvalue.designCover.res;

public final class IdRes {
    private IdRes() {}

    public static int idOne = 2131820637;
}

/*
 * A final class with no members whose private constructor blocks instantiation.
 */
package obteVex.guardRvalue.ids;

public final class EmptyHolder {

    private EmptyHolder() {
    }
}

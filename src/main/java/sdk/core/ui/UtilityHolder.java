/*
 * Non-instantiable final class with a private constructor and no members.
 */
package sdk.core.ui;

public final class UtilityHolder {
    private UtilityHolder() {
    }
}

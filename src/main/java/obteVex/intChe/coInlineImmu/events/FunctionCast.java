/*
 * Casts any object to a raw Function; a non-null non-Function throws ClassCastException.
 */
package obteVex.intChe.coInlineImmu.events;

import java.util.function.Function;

public final class FunctionCast {
    @SuppressWarnings("unchecked")
    public static Function asFunction(Object value) {
        return (Function) value;
    }
}

package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

/**
 * Casts an arbitrary object to a raw {@link Consumer}.
 */
public final class ConsumerCast {
    @SuppressWarnings("unchecked")
    public static Consumer asConsumer(Object value) {
        return (Consumer) value;
    }
}

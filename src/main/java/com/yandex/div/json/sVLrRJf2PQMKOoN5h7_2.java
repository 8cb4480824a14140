/*
 * Shared static handlers used by the parsing error loggers. One logs an exception only when Log is
 * enabled, and one fails an assertion only when Assert is enabled. A third routes template errors
 * to a logger's logError.
 */
package com.yandex.div.json;

import androidx.annotation.NonNull;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;

public final class sVLrRJf2PQMKOoN5h7_2 {

    // Refers to the default logger when this class is initialized.
    static {
        ParsingErrorLogger logger = ParsingErrorLogger.LOG;
    }

    public static void PJjwKW6dLMCI2JRu(Exception e) {
        if (Log.isEnabled()) {
            Log.e("ParsingErrorLogger", "An error occurred during parsing process", e);
        }
    }

    public static void lkWpEKxNah(ParsingErrorLogger errorLogger,
                                  @NonNull Exception e,
                                  @NonNull String template) {
        // The template name is dropped here; only the exception reaches the logger.
        errorLogger.logError(e);
    }

    public static void sVLrRJf2PQMKOoN5h7(Exception e) {
        if (Assert.isEnabled()) {
            Assert.fail(e.getMessage(), e);
        }
    }
}

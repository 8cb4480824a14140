package com.yandex.div.json;

/**
 * Logs exceptions that occurred during parsing in case logging is enabled.
 */
public final class lkWpEKxNah_2 implements ParsingErrorLogger {
    @Override
    public final void logError(Exception e) {
        sVLrRJf2PQMKOoN5h7_2.PJjwKW6dLMCI2JRu(e);
    }

    @Override
    public void logTemplateError(Exception e, String template) {
        sVLrRJf2PQMKOoN5h7_2.lkWpEKxNah(this, e, template);
    }
}

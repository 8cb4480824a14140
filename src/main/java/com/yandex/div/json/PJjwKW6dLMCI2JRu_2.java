package com.yandex.div.json;

/**
 * Asserts exceptions that occurred during parsing when asserts are enabled.
 */
public final class PJjwKW6dLMCI2JRu_2 implements ParsingErrorLogger {

    @Override
    public final void logError(Exception e) {
        sVLrRJf2PQMKOoN5h7_2.sVLrRJf2PQMKOoN5h7(e);
    }

    @Override
    public void logTemplateError(Exception e, String template) {
        sVLrRJf2PQMKOoN5h7_2.lkWpEKxNah(this, e, template);
    }
}

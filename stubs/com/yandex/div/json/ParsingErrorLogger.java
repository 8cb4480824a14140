// Stand-in for DivKit's com.yandex.div.json.ParsingErrorLogger (called members only).
package com.yandex.div.json;

public interface ParsingErrorLogger {
    /**
     * Drops every error, unlike DivKit's LOG, which logs it.
     */
    ParsingErrorLogger LOG = new ParsingErrorLogger() {
        @Override
        public void logError(Exception e) {}

        @Override
        public void logTemplateError(Exception e, String template) {}
    };

    void logError(Exception e);

    void logTemplateError(Exception e, String template);
}

/*
 * ParsingErrorLogger that sends plain errors to the static ErrorsCollectorEnvironment.lkWpEKxNah
 * together with the stored environment. Template errors go through the json package helper, which
 * calls back into logError without the template name.
 */
package com.yandex.div.data;

import com.yandex.div.json.ParsingErrorLogger;

public final class PJjwKW6dLMCI2JRu_2 implements ParsingErrorLogger {

    public final ErrorsCollectorEnvironment lkWpEKxNah;

    public PJjwKW6dLMCI2JRu_2(ErrorsCollectorEnvironment environment) {
        this.lkWpEKxNah = environment;
    }

    @Override
    public final void logError(Exception e) {
        ErrorsCollectorEnvironment.lkWpEKxNah(lkWpEKxNah, e);
    }

    @Override
    public void logTemplateError(Exception e, String template) {
        com.yandex.div.json.sVLrRJf2PQMKOoN5h7_2.lkWpEKxNah(this, e, template);
    }
}

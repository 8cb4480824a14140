/*
 * Lets a MessageFormatter act as a LogFormatter by forwarding level, tag and message; the
 * timestamp argument is not passed on.
 */
package obteVex.guardRvalue.gt0ewv.report;

import obteVex.logging.lib.format.LogFormatter;
import obteVex.logging.lib.format.MessageFormatter;

class DeprecatedFormatAdapter implements LogFormatter {

    final LoggerBuilder builder;
    final MessageFormatter formatter;

    DeprecatedFormatAdapter(LoggerBuilder builder, MessageFormatter formatter) {
        this.builder = builder;
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(long timestampMillis, int level, String tag, String message) {
        return formatter.formatMessage(level, tag, message);
    }
}

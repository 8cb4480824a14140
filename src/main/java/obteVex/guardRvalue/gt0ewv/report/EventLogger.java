package obteVex.guardRvalue.gt0ewv.report;

import obteVex.logging.core.Printer;

/**
 * A printer of the logging engine that writes log events (the file printer is one).
 */
public interface EventLogger extends Printer {
}

/*
 * Builds a LogConfig; build takes no settings and returns a fresh default instance.
 */
package obteVex.logging.core;

public class LogConfigBuilder {
    public LogConfig build() {
        return new LogConfig();
    }
}

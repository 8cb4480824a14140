package obteVex.logging.core.printer.file.naming;

import obteVex.logging.lib.output.file.strategy.WriteStrategy;

/**
 * One log file a session: the file is named by the session id.
 */
public class SessionNameStrategy implements WriteStrategy {
    private final String sessionId;

    public SessionNameStrategy(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String nameFor(int level, long timestampMillis) {
        return sessionId;
    }

    @Override
    public boolean shouldRotate() {
        return false;
    }
}

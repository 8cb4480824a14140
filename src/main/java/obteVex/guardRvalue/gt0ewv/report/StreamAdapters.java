package obteVex.guardRvalue.gt0ewv.report;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appender.Appender;
import appender.ExtendedAppender;

/**
 * Adapters between the appender forms a LoggerBuilder takes.
 */
final class StreamAdapters {
    private StreamAdapters() {
    }

    /** The appenders builders have taken, in order. */
    static final class AppenderRegistry {
        static final List<ExtendedAppender> appenders = new ArrayList<>();

        static synchronized void register(ExtendedAppender appender) {
            appenders.add(appender);
        }
    }

    /** A plain appender with the default backup naming and no backups kept. */
    static final class AppenderWrapper implements ExtendedAppender {
        private final Appender appender;

        AppenderWrapper(Appender appender) {
            this.appender = appender;
        }

        @Override
        public boolean shouldClean(File file) {
            return appender.shouldClean(file);
        }

        @Override
        public String backupName(String fileName, int index) {
            return fileName + "." + index;
        }

        @Override
        public int maxBackups() {
            return 0;
        }
    }
}

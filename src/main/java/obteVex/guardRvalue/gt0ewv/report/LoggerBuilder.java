/*
 * Collects a logger's name, directory, write strategy, appender, error handler and formatter, then
 * builds a FileEventLogger from itself. Setters return the builder for chaining. build fills any
 * unset collaborator from LoggerDefaults before passing the whole builder to the FileEventLogger
 * constructor.
 */
package obteVex.guardRvalue.gt0ewv.report;

import appender.Appender;
import appender.ExtendedAppender;

import handler.ErrorHandler;

import obteVex.logging.lib.config.LoggerDefaults;
import obteVex.logging.lib.output.file.strategy.WriteStrategy;
import obteVex.logging.lib.format.LogFormatter;
import obteVex.logging.lib.format.MessageFormatter;

public class LoggerBuilder {
    
    String name;
    
    String directory;
    
    WriteStrategy strategy;
    
    ExtendedAppender appender;
    
    ErrorHandler handler;
    
    LogFormatter formatter;

    public LoggerBuilder(String name) {
        this.name = name;
    }

    /**
     * Only null fields are replaced, so values set through the with methods win; directory gets no
     * default.
     */
    private void fillDefaults() {
        if (strategy == null) {
            strategy = LoggerDefaults.defaultStrategy();
        }
        if (appender == null) {
            appender = LoggerDefaults.defaultAppender();
        }
        if (handler == null) {
            handler = LoggerDefaults.defaultHandler();
        }
        if (formatter == null) {
            formatter = LoggerDefaults.defaultFormatter();
        }
    }


    public LoggerBuilder withDirectory(String dir) {
        this.directory = dir;
        return this;
    }


    public FileEventLogger build() {
        // Defaults are written into this builder, so a second build reuses the same default
        // instances.
        fillDefaults();
        return new FileEventLogger(this);
    }


    public LoggerBuilder withFormatter(LogFormatter formatter) {
        this.formatter = formatter;
        return this;
    }


    @Deprecated
    public LoggerBuilder withLegacyFormatter(MessageFormatter formatter) {
        // Stored like any other formatter, so a later withFormatter call replaces it.
        return withFormatter(new DeprecatedFormatAdapter(this, formatter));
    }


    // Plain appenders are wrapped so the builder always holds an extended one.
    public LoggerBuilder withAppender(Appender appender) {
        // Every call registers the stored appender with StreamAdapters.AppenderRegistry, so
        // calling it twice registers twice.
        StreamAdapters.AppenderRegistry.register(this.appender = appender instanceof ExtendedAppender ? (ExtendedAppender) appender : new StreamAdapters.AppenderWrapper(appender));
        return this;
    }


    public LoggerBuilder withStrategy(WriteStrategy strategy) {
        this.strategy = strategy;
        return this;
    }


    public LoggerBuilder withHandler(ErrorHandler handler) {
        this.handler = handler;
        return this;
    }
}

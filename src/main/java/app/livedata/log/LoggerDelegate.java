/*
 * Logger that forwards each call unchanged to a reassignable delegate held in a public field.
 */
package app.livedata.log;

import java.util.logging.Level;

public class LoggerDelegate implements Logger {
    /**
     * A null delegate makes every call throw NullPointerException.
     */
    public Logger delegate;

    public LoggerDelegate(Logger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(Level level, String msg) {
        delegate.log(level, msg);
    }

    @Override
    public void logThrowable(Level level, String msg, Throwable t) {
        delegate.logThrowable(level, msg, t);
    }
}

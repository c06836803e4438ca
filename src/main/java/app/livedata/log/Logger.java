/*
 * Level-based logging contract with plain and throwable-carrying variants.
 */
package app.livedata.log;

import java.util.logging.Level;

public interface Logger {
    void log(Level level, String msg);

    void logThrowable(Level level, String msg, Throwable t);
}

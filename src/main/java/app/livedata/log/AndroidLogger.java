/*
 * Logger backed by android.util.Log under the tag "[LiveDataBus]", mapping java.util.logging
 * levels to Android priorities: SEVERE to error, WARNING to warn, INFO to info and CONFIG to
 * debug, while OFF drops the message.
 */
package app.livedata.log;

import android.util.Log;

import java.util.logging.Level;

public class AndroidLogger implements Logger {
    @Override
    public void log(Level level,String msg) {
        if (level == Level.SEVERE) {
            Log.e("[LiveDataBus]", msg);
        } else if (level == Level.WARNING) {
            Log.w("[LiveDataBus]", msg);
        } else if (level == Level.INFO) {
            Log.i("[LiveDataBus]", msg);
        } else if (level == Level.CONFIG) {
            Log.d("[LiveDataBus]", msg);
        } else if (level == Level.OFF) {
        } else {
            // Reached by FINE, FINER, FINEST, ALL or any custom level; OFF never gets here because
            // its branch is empty.
            Log.v("[LiveDataBus]", msg);
        }
    }

    /**
     * Same level mapping as log, but passes the throwable so Log also prints its stack trace.
     */
    @Override
    public void logThrowable(Level level, String msg, Throwable t){
        if (level == Level.SEVERE) {
            Log.e("[LiveDataBus]", msg, t);
        } else if (level == Level.WARNING) {
            Log.w("[LiveDataBus]", msg, t);
        } else if (level == Level.INFO) {
            Log.i("[LiveDataBus]", msg, t);
        } else if (level == Level.CONFIG) {
            Log.d("[LiveDataBus]", msg, t);
        } else if (level == Level.OFF) {
        } else {
            Log.v("[LiveDataBus]", msg, t);
        }
    }
}

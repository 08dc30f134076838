/*
 * Fans logging operations out to a set of loggers. The set is built lazily from defaultLoggers,
 * which a subclass supplies. Every bulk operation except setLogLevel stops at the first logger
 * that returns false, so the loggers after it in the set's iteration order are skipped.
 */
package com.tencent.mobilebase.android.log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class LoggerManager {

    /**
     * Null until the first getLoggers call; volatile for the double-checked locking there.
     */
    public volatile Set<Logger> loggers = null;
    
    
    /**
     * Set semantics apply, so adding a logger already present returns false.
     */
    public boolean addLogger(Logger logger) {
        if (logger == null)
            return false;
        return this.getLoggers().add(logger);
    }
    
    
    /**
     * A null name closes every logger; otherwise only loggers whose name matches are closed. Stops
     * at the first close that fails.
     */
    public boolean close(String loggerName) {
        for (Logger logger : this.getLoggers()) {
            if (loggerName != null && !loggerName.equals(logger.getName()))
                continue;
            if (!logger.close())
                return false;
        }
        return true;
    }
    
    
    public boolean close() {
        return this.close(null);
    }

    public abstract Set<Logger> defaultLoggers();
    
    
    public boolean flush() {
        for (Logger logger : this.getLoggers()) {
            if (!logger.flush())
                return false;
        }
        return true;
    }

    
    /**
     * Double-checked locking takes the lock only on first access. A null result from
     * defaultLoggers is replaced by an empty HashSet.
     */
    public Set<Logger> getLoggers() {
        if (loggers == null) {
            synchronized (this) {
                if (loggers == null) {
                    Set<Logger> loggers = this.defaultLoggers();
                    if (loggers != null)
                        this.loggers = loggers;
                    else
                        this.loggers = new HashSet<Logger>();
                }
            }
        }
        return loggers;
    }
    
    
    public boolean open() {
        for (Logger logger : this.getLoggers()) {
            if (!logger.open())
                return false;
        }
        return true;
    }
    
    
    public void setLogLevel(int logLevel) {
        for (Logger logger : this.getLoggers()) {
            logger.setLogLevel(logLevel);
        }
    }

    
    /**
     * A logger that rejects the message, for example because it is below that logger's level,
     * returns false and stops delivery to the rest.
     */
    public boolean write(int logLevel, String logTag, String logMsg, Map<String, String> extended) {
        for (Logger logger : this.getLoggers()) {
            if (!logger.write(logLevel, logTag, logMsg, extended))
                return false;
        }
        return true;
    }

    
    public boolean write(int logLevel, String logTag, String logMsg) {
        for (Logger logger : this.getLoggers()) {
            if (!logger.write(logLevel, logTag, logMsg))
                return false;
        }
        return true;
    }

    
    public boolean write(int logLevel, String logMsg, Map<String, String> extended) {
        for (Logger logger : this.getLoggers()) {
            if (!logger.write(logLevel, logMsg, extended))
                return false;
        }
        return true;
    }

    
    /**
     * Calls each logger's own two-argument overload, so a logger such as LogcatLogger can fill in
     * its own tag.
     */
    public boolean write(int logLevel, String logMsg) {
        for (Logger logger : this.getLoggers()) {
            if (!logger.write(logLevel, logMsg))
                return false;
        }
        return true;
    }
}

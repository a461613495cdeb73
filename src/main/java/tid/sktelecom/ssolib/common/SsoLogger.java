/*
 * Provides a static logging facade over Android Logcat, with an optional file for performance
 * lines. Every call goes through log, which does nothing unless enabled is set. log prefixes the
 * message with the first stack frame outside this class. When file logging is on and the tag
 * matches SsoConstants.perfLogTag, it also appends the line to a file under external storage, then
 * prints to Logcat at the requested level.
 */
package tid.sktelecom.ssolib.common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class SsoLogger {
    private static FileHandler fileHandler;
    /**
     * Number of caller frames put in the prefix; 1 means only the direct caller, and 0 or less
     * skips both the trace and the file write.
     */
    private static int stackDepth = 1;
    private static String ownerClassName;
    private static boolean enabled = false;
    private static String logTag = "_SSOLib_";
    private static boolean fileLogging = false;
    private static String logFilePrefix = null;
    private static String performanceTag = "_SSO_PERFORMANCE_";
    /**
     * Shared with LogFormatter to stamp each file line.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS: ", Locale.getDefault());

    /**
     * The level chooses which Logcat method printToLogcat calls.
     */
    enum LogLevel {
        DEBUG(0),
        INFO(1),
        ERROR(2),
        WARN(3),
        VERBOSE(4);
        
        private final int value;

        private LogLevel(int value) {
            this.value = value;
        }
    }

    public static void setEnabled(boolean enabled) {
        SsoLogger.enabled = enabled;
    }

    public static void setFileLogging(boolean fileLogging) {
        SsoLogger.fileLogging = fileLogging;
    }

    public static boolean isFileLogging() {
        return fileLogging;
    }

    public static void deleteLogFile() {
        if (isFileLogging()) {
            // The path is external storage, then ssolog, then prefix + "_sso.log", giving
            // "_sso.log" when no prefix is set; log writes to the same path.
            File f = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(File.separator).append("ssolog").append(File.separator).append(logFilePrefix == null ? "" : logFilePrefix).append("_").append("sso.log").toString());
            if (f.exists()) {
                f.delete();
            }
        }
    }

    private static String getOwnerClassName() {
        if (ownerClassName == null) {
            // Resolved once and cached, so the stack scan compares against this name on every
            // call.
            ownerClassName = new SsoLogger().getClass().getName();
        }
        return ownerClassName;
    }

    public static void logInfoWithTag(String tag, String message) {
        log(LogLevel.INFO, tag, message);
    }

    public static void logDebugWithTag(String tag, String message) {
        log(LogLevel.DEBUG, tag, message);
    }

    public static void logInfo(String message) {
        log(LogLevel.INFO, getLogTag(), message);
    }

    public static void logError(String message) {
        log(LogLevel.ERROR, getLogTag(), message);
    }

    public static void logWarning(String message) {
        log(LogLevel.WARN, getLogTag(), message);
    }

    public static void logDebug(String message) {
        log(LogLevel.DEBUG, getLogTag(), message);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Logs one comma-separated line at DEBUG; for example ("API Call", "success", pkg,
     * "/auth/authorize.do,120") produces ",API Call,success,pkg,/auth/authorize.do,120".
     */
    public static void logPerformance(String logCategory, String logTag, String logResult, String packageName, String packageNameApi) {
        if ("production".equalsIgnoreCase("debug")) {
            setEnabled(true);
            setFileLogging(true);
            logFilePrefix = packageName;
        }
        log(LogLevel.DEBUG, logCategory, "," + logTag + "," + logResult + "," + packageName + "," + packageNameApi);
    }

    private static void log(LogLevel level, String tag, String message) {
        int start;
        if (enabled) {
            try {
                if (stackDepth > 0) {
                    String trace;
                    StackTraceElement[] stTrc = Thread.currentThread().getStackTrace();
                    int frames = stackDepth;
                    int found = 0;
                    start = 0;
                    // Find the first caller frame after this class's own frames
                    while (start < stTrc.length) {
                        // Example: if frames 0-1 are the runtime's stack-walking calls, 2 is log
                        // and 3 is logError, found becomes 1 at frame 2 and the loop stops at
                        // frame 4, the actual caller.
                        if (found == 0) {
                            if (stTrc[start].getClassName().equals(getOwnerClassName())) {
                                found++;
                            }
                        } else if (found == 1 && !stTrc[start].getClassName().equals(getOwnerClassName())) {
                            break;
                        }
                        start++;
                    }
                    // If no frame outside this class is found, the trace starts from the top of
                    // the stack.
                    if (start >= stTrc.length) {
                        start = 0;
                    }
                    // Shrinks the frame count so the loop below never reads past the end of the
                    // array.
                    if (stTrc.length - start < frames) {
                        frames = stTrc.length - start;
                    }
                    trace = "";
                    for (int j = start; j < start + frames; j++) {
                        // The first frame is written as Class::method(line), and any further
                        // frames are joined with " << ".
                        if (j == start) {
                            trace = new StringBuilder(String.valueOf(trace)).append(stTrc[j].getClassName()).append("::").append(stTrc[j].getMethodName()).append("(").append(stTrc[j].getLineNumber()).append(")").toString();
                        } else {
                            trace = new StringBuilder(String.valueOf(trace)).append(" << ").append(stTrc[j].getClassName()).append("::").append(stTrc[j].getMethodName()).append("(").append(stTrc[j].getLineNumber()).append(")").toString();
                        }
                    }
                    if (trace.length() > 0) {
                        message = "[" + trace + "] " + message;
                    }
                    // Only lines with the performance tag reach the file, and only while file
                    // logging is on.
                    if (isFileLogging() && SsoConstants.perfLogTag.equalsIgnoreCase(tag)) {
                        if (fileHandler == null) {
                            File f = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(File.separator).append("ssolog").toString());
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                            // The limit is 3145728 bytes (3 MiB), with one file in append mode.
                            fileHandler = new FileHandler(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(File.separator).append("ssolog").append(File.separator).append(logFilePrefix == null ? "" : logFilePrefix).append("_").append("sso.log").toString(), 3145728, 1, true);
                            fileHandler.setFormatter(new LogFormatter());
                        }
                        fileHandler.publish(new LogRecord(Level.ALL, message + "\n"));
                        fileHandler.flush();
                        // The handler is closed and dropped after every line, so no file stays
                        // open between calls.
                        fileHandler.close();
                        fileHandler = null;
                    }
                }
            } catch (Exception e) {
            }
            // Runs even if building the trace or writing the file threw, since that exception is
            // swallowed above.
            printToLogcat(level, tag, message);
        }
    }

    private static void printToLogcat(LogLevel level, String tag, String message) {
        // When tracing is off, an empty or null message is replaced with "TRACE_LOG", so Logcat
        // always gets some text.
        if (stackDepth <= 0 && (message == null || message.length() <= 0)) {
            message = "TRACE_LOG";
        }
        switch (level) {
            case DEBUG:
                Log.d(tag, message);
                return;
            case ERROR:
                Log.e(tag, message);
                return;
            case INFO:
                Log.i(tag, message);
                return;
            case WARN:
                Log.w(tag, message);
                return;
            case VERBOSE:
                Log.v(tag, message);
                return;
            default:
                return;
        }
    }
}

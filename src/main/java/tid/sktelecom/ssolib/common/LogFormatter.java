/*
 * Formats a file log line as SsoLogger's shared timestamp prefix followed by the raw message. It
 * adds no newline, so the caller has to supply one.
 */
package tid.sktelecom.ssolib.common;

import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

final class LogFormatter extends Formatter {
    LogFormatter() {
    }

    @Override
    public String format(LogRecord record) {
        StringBuilder buf = new StringBuilder(80);
        // The timestamp is the time of formatting, not the record's own time.
        Date date = new Date();
        buf.append(SsoLogger.dateFormat.format(date));
        buf.append(record.getMessage());
        return buf.toString();
    }
}

package at.mana.core.streams;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Logs each line written to it at INFO. A line is logged once its line feed arrives.
 */
@Component
public class LoggerOutputStream extends OutputStream {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoggerOutputStream.class);
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    /**
     * Synchronized so the shared buffer is not reset while another thread appends to it.
     */
    @Override
    public synchronized void write(int b) {
        if (b == '\n') {
            // Decodes with the platform charset. stripTrailing drops the carriage return of a CRLF
            // line ending.
            LOGGER.info(line.toString(Charset.defaultCharset()).stripTrailing());
            line.reset();
        } else {
            // Bytes are buffered, not chars, so a multi-byte character split across writes is
            // decoded whole.
            line.write(b);
        }
    }
}

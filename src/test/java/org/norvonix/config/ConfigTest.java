/*
 * Checks the message bundle and message logger returned by the lookups for the two interfaces. A
 * handler on the java.util.logging category stores each published record in a shared list.
 * logger() empties that list, and assertWarn reads it after a single logging call. copy
 * round-trips objects through Java serialization to test what survives it.
 */
package org.norvonix.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.invoke.MethodHandles;
import java.util.*;
import java.util.logging.*;
import org.jboss.logging.Messages;
import org.junit.jupiter.api.Test;

class ConfigTest {
    static final List<LogRecord> RECORDS = new ArrayList<>();
    /**
     * Held statically because the logging manager references loggers only weakly, so the handler
     * stays attached.
     */
    static final Logger CATEGORY = Logger.getLogger("org.norvonix.config");
    static {
        CATEGORY.addHandler(new StreamHandler() {
            public void publish(LogRecord r) {
                r.getSourceClassName(); // resolves the caller while it is on the stack
                RECORDS.add(r);
            }
        });
    }

    final ConfigMessages messages = Messages.getBundle(MethodHandles.lookup(), ConfigMessages.class);

    static ConfigLogger logger() {
        // Cleared before the logger is handed out so assertWarn sees only the record from the
        // test's own call.
        RECORDS.clear();
        return org.jboss.logging.Logger.getMessageLogger(MethodHandles.lookup(), ConfigLogger.class, "org.norvonix.config");
    }

    /**
     * Serializes into memory and reads straight back; the cast is unchecked.
     */
    static <T> T copy(T o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(o);
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    void assertWarn(String text, String method) {
        LogRecord r = RECORDS.get(0);
        // Expects exactly one WARNING record with this text whose source is the test method, so
        // the logger must report its caller and not its own frames.
        assertEquals(List.of(1, "org.norvonix.config", Level.WARNING.intValue(), text, getClass().getName(), method),
                List.of(RECORDS.size(), r.getLoggerName(), r.getLevel().intValue(), r.getMessage(), r.getSourceClassName(), r.getSourceMethodName()));
    }

    @Test
    void bundleLookupReturnsSharedInstance() throws Exception {
        assertSame(ConfigMessages_$bundle.INSTANCE, messages);
        // Deserialization must yield the same instance, not a copy.
        assertSame(messages, copy(messages));
    }

    @Test
    void exceptionsCarryCodedTextAndStartAtCaller() {
        Throwable cause = new IOException();
        Exception marshaller = messages.cannotFindMarshaller("json", null);
        RuntimeException model = messages.modelInvalid("Order", "no id", cause);
        assertEquals("NORVONIX011601: Can not find marshaller json using classloader null", marshaller.getMessage());
        assertEquals("NORVONIX011602: Model [Order] is invalid: no id", model.getMessage());
        assertSame(cause, model.getCause());
        for (Exception e : List.of(marshaller, model)) {
            // Each factory must drop its own frames so the trace starts at the test.
            assertEquals("exceptionsCarryCodedTextAndStartAtCaller", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    void subclassSuppliesTranslatedText() {
        // The overridden strings carry no code prefix and neither do the results, so the prefix
        // comes only from the default strings.
        ConfigMessages translated = new ConfigMessages_$bundle() {
            protected String cannotFindMarshaller$str() { return "marshaller %s, loader %s"; }
            protected String modelInvalid$str() { return "model %s: %s"; }
        };
        assertEquals("marshaller json, loader null", translated.cannotFindMarshaller("json", null).getMessage());
        assertEquals("model Order: no id", translated.modelInvalid("Order", "no id", null).getMessage());
    }

    @Test
    void loggerLookupWrapsCategoryLogger() {
        assertEquals("org.norvonix.config", assertInstanceOf(ConfigLogger_$logger.class, logger()).log.getName());
    }

    @Test
    void missingComponentReferenceWarnsAsCaller() {
        logger().missingComponentReference("db", "orders");
        assertWarn("NORVONIX011800: Missing component reference [db] for component [orders]", "missingComponentReferenceWarnsAsCaller");
    }

    @Test
    void missingComponentServiceWarnsAsCaller() {
        logger().missingComponentService("mailer", "orders");
        assertWarn("NORVONIX011801: missing component service [mailer] for component [orders]", "missingComponentServiceWarnsAsCaller");
    }

    @Test
    void deserializedLoggerKeepsCategory() throws Exception {
        // After a serialization round trip the logger must keep its category and still report this
        // test as the caller.
        copy(logger()).missingComponentService("mailer", "orders");
        assertWarn("NORVONIX011801: missing component service [mailer] for component [orders]", "deserializedLoggerKeepsCategory");
    }
}

/*
 * Implements ConfigLogger by filling fixed message templates with the caller's names and writing
 * them at WARN level through the wrapped JBoss Logger. Each public method passes FQCN, so the
 * backend can skip this class when reporting the caller, and reads its template through an
 * overridable $str method, so a subclass can swap the text.
 */
package org.norvonix.config;

import java.io.Serializable;

import org.jboss.logging.Logger;

public class ConfigLogger_$logger implements Serializable, ConfigLogger {
    private static final long serialVersionUID = 1L;
    private static final String FQCN = ConfigLogger_$logger.class.getName();
    protected final Logger log;

    public ConfigLogger_$logger(final Logger log) {
        this.log = log;
    }
    /**
     * logf fills the two %s placeholders in argument order, reference first and then component.
     */
    private static final String missingComponentReference = "NORVONIX011800: Missing component reference [%s] for component [%s]";

    public final void missingComponentReference(final String reference, final String component) {
        // The null argument is the throwable, so no stack trace is attached to the warning.
        log.logf(FQCN, Logger.Level.WARN, null, missingComponentReference$str(), reference, component);
    }

    protected String missingComponentReference$str() {
        return missingComponentReference;
    }

    private static final String missingComponentService = "NORVONIX011801: missing component service [%s] for component [%s]";

    public final void missingComponentService(final String componentServiceName, final String componentName) {
        log.logf(FQCN, Logger.Level.WARN, null, missingComponentService$str(), componentServiceName, componentName);
    }

    protected String missingComponentService$str() {
        return missingComponentService;
    }

}

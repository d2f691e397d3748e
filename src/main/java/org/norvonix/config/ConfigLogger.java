/*
 * Declares the two warnings logged when a component reference or service is missing.
 */
package org.norvonix.config;

public interface ConfigLogger {
    void missingComponentReference(String reference, String component);

    void missingComponentService(String componentServiceName, String componentName);
}

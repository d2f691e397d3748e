/*
 * Declares factories that return exceptions whose coded messages format the given arguments.
 */
package org.norvonix.config;

public interface ConfigMessages
{
   IllegalArgumentException cannotFindMarshaller(String marshaller, ClassLoader loader);

   RuntimeException modelInvalid(String className, String message, Throwable t);
}

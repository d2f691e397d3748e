/*
 * Implements ConfigMessages as a singleton that builds exceptions from fixed, code-prefixed
 * message templates. Each factory method formats its template through a protected $str accessor,
 * which a subclass can override, then returns the exception without throwing it.
 */
package org.norvonix.config;

import java.io.Serializable;
import java.util.Arrays;

public class ConfigMessages_$bundle implements Serializable, ConfigMessages
{
   private static final long serialVersionUID = 1L;
   public static final ConfigMessages_$bundle INSTANCE = new ConfigMessages_$bundle();

   protected ConfigMessages_$bundle()
   {
   }

   /**
    * Deserialization swaps any read copy for INSTANCE, so the singleton stays the only instance.
    */
   protected Object readResolve()
   {
      return INSTANCE;
   }

   private static final String cannotFindMarshaller = "NORVONIX011601: Can not find marshaller %s using classloader %s";

   @Override
   public final IllegalArgumentException cannotFindMarshaller(String marshaller, ClassLoader loader)
   {
      IllegalArgumentException result = new IllegalArgumentException(String.format(cannotFindMarshaller$str(), marshaller, loader));
      StackTraceElement[] st = result.getStackTrace();
      // Drops the first stack frame, which is this factory method, so the trace begins at the
      // caller.
      result.setStackTrace(Arrays.copyOfRange(st, 1, st.length));
      return result;
   }

   protected String cannotFindMarshaller$str()
   {
      return cannotFindMarshaller;
   }

   private static final String modelInvalid = "NORVONIX011602: Model [%s] is invalid: %s";

   @Override
   public final RuntimeException modelInvalid(String className, String message, Throwable t)
   {
      // The message takes only className and message; t is kept as the cause.
      RuntimeException result = new RuntimeException(String.format(modelInvalid$str(), className, message), t);
      StackTraceElement[] st = result.getStackTrace();
      result.setStackTrace(Arrays.copyOfRange(st, 1, st.length));
      return result;
   }

   protected String modelInvalid$str()
   {
      return modelInvalid;
   }
}

/*
 * Obtains the config message bundle and a category logger, prints the messages of two bundle-built
 * exceptions, then logs both declared warnings.
 */
import java.lang.invoke.MethodHandles;
import org.jboss.logging.Logger;
import org.jboss.logging.Messages;
import org.norvonix.config.ConfigLogger;
import org.norvonix.config.ConfigMessages;

public class Example {
    public static void main(String[] args) {
        ConfigMessages messages = Messages.getBundle(MethodHandles.lookup(), ConfigMessages.class);
        ConfigLogger log = Logger.getMessageLogger(MethodHandles.lookup(), ConfigLogger.class, "org.norvonix.config");
        // The exceptions are built only for their text and are never thrown.
        System.out.println(messages.cannotFindMarshaller("json", Example.class.getClassLoader()).getMessage());
        System.out.println(messages.modelInvalid("Order", "no id", null).getMessage());
        log.missingComponentReference("db", "orders");
        log.missingComponentService("mailer", "orders");
    }
}

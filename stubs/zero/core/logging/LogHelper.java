// Stand-in for zero.core's log helper: logs through the given logger and its bundle.
package zero.core.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper {

   public static void log(Logger logger, Level level, String className, String method, String msg) {
      logger.logp(level, className, method, msg);
   }
}

/*
 * Serves a GET request for a file under a base directory taken from the global context. It checks
 * that the base directory and path info are set, rejects any path with a ".." segment, and
 * resolves the path through VDirectory. It then passes the absolute path to the core FileServer;
 * on each failure it sets status 500 or 404 and returns.
 */
package zero.dojo.fileserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.logging.Level;
import java.util.logging.Logger;

import zero.core.context.GlobalContext;
import zero.core.fileserver.FileServer;
import zero.core.logging.LogHelper;
import zero.core.utils.VDirectory;

public class AppFileServer {

   private static String CLASS_NAME = AppFileServer.class.getName();
   /**
    * The logger is bound to the zero/dojo/messages resource bundle, so keys such as
    * BASEDIR_NOT_SET can be localized.
    */
   private static Logger _logger = 
      Logger.getLogger(CLASS_NAME, "zero/dojo/messages");

   public static void onGET() throws FileNotFoundException {

      String basedir = (String) GlobalContext.zget("/event/basedir");
      // A missing base directory is a configuration fault rather than a bad request, hence 500
      // instead of 404.
      if (basedir == null) {
         LogHelper.log(_logger, Level.SEVERE, 
            CLASS_NAME, "onGET", "BASEDIR_NOT_SET");
         GlobalContext.zput("/request/status", 500);
         return;
      }

      String path = (String) GlobalContext.zget("/event/pathInfo");
      if (path == null) {
         // The isLoggable guard skips the string concatenation and extra context lookup when FINE
         // is disabled.
         if (_logger.isLoggable(Level.FINE))
            LogHelper.log(_logger, Level.FINE, 
               CLASS_NAME, "onGET", 
               "Found pathInfo not set; " +
                  "/request/path==" + GlobalContext.zget("/request/path"));
         GlobalContext.zput("/request/status", 404);
         return;
      }

      // This keeps the joined path from climbing above basedir; for example "/a/../../x" yields a
      // ".." segment and gets 404.
      if (hasParentSegment(path)) {
         if (_logger.isLoggable(Level.FINE))
            LogHelper.log(_logger, Level.FINE, 
               CLASS_NAME, "onGET", "File not found:  " + basedir + path);
         GlobalContext.zput("/request/status", 404);
         return;
      }

      File f = VDirectory.getVFile(basedir + path);
      if (f == null) {
         if (_logger.isLoggable(Level.FINE))
            LogHelper.log(_logger, Level.FINE, 
               CLASS_NAME, "onGET", "File not found:  " + basedir + path);
         GlobalContext.zput("/request/status", 404);
         return;
      }

      // Hand the resolved file over to the core file server
      GlobalContext.zput("/event/path", f.getAbsolutePath());
      new FileServer().onGET();
   }

   private static boolean hasParentSegment(String path) {
      // The split uses both slash and backslash, so "..\x" is caught too; empty segments from a
      // leading slash never equal "..".
      for (String segment : path.split("[/\\\\]")) {
         if (segment.equals(".."))
            return true;
      }
      return false;
   }
}

// Stand-in for zero.core's virtual directory: resolves paths under the working directory.
package zero.core.utils;

import java.io.File;

public class VDirectory {

   public static File getVFile(String path) {
      File f = new File(System.getProperty("user.dir"), path);
      return f.isFile() ? f : null;
   }
}

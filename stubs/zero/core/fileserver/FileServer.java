// Stand-in for zero.core's file server: writes the file at /event/path to the response.
package zero.core.fileserver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import zero.core.context.GlobalContext;

public class FileServer {

   public void onGET() throws FileNotFoundException {
      FileInputStream in = new FileInputStream((String) GlobalContext.zget("/event/path"));
      try (in) {
         in.transferTo((OutputStream) GlobalContext.zget("/request/output"));
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      GlobalContext.zput("/request/status", 200);
   }
}

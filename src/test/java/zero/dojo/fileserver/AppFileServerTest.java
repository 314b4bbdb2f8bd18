/*
 * Runs AppFileServer.onGET through the global context: each call puts basedir, pathInfo and a
 * shared output buffer there, then returns the status read back.
 */
package zero.dojo.fileserver;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import zero.core.context.GlobalContext;

public class AppFileServerTest {

   /**
    * One buffer is shared by every call and never cleared, so output from earlier calls stays in
    * it.
    */
   private static ByteArrayOutputStream _out = new ByteArrayOutputStream();

   private static int get(String basedir, String pathInfo) throws Exception {
      GlobalContext.zput("/event/basedir", basedir);
      GlobalContext.zput("/event/pathInfo", pathInfo);
      GlobalContext.zput("/request/output", _out);
      AppFileServer.onGET();
      return (Integer) GlobalContext.zget("/request/status");
   }

   @Test
   public void servesFileUnderBasedir() throws Exception {
      // The file goes into target under the working directory, and Files.write overwrites any
      // existing one.
      Files.write(Paths.get("target/a.txt"), "abc".getBytes());
      assertEquals(200, get("/target", "/a.txt"));
      assertEquals("abc", _out.toString());
   }

   @Test
   public void errorPaths() throws Exception {
      // A null basedir must give 500, while a null pathInfo gives 404.
      assertEquals(500, get(null, "/pom.xml"));
      assertEquals(404, get("/target", null));
      // "/target/../pom.xml" is a file
      assertEquals(404, get("/target", "/../pom.xml"));
      assertEquals(404, get("/target", "/missing.txt"));
   }
}

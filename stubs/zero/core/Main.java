// Stand-in for zero.core's HTTP side: answers each request through AppFileServer.
package zero.core;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import zero.core.context.GlobalContext;
import zero.dojo.fileserver.AppFileServer;

public class Main {

   public static void main(String[] args) throws Exception {
      if (args.length > 1)
         GlobalContext.zput("/event/basedir", args[1]);
      HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
      server.createContext("/", exchange -> {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         GlobalContext.zput("/event/pathInfo", exchange.getRequestURI().getPath());
         GlobalContext.zput("/request/output", out);
         AppFileServer.onGET();
         exchange.sendResponseHeaders((Integer) GlobalContext.zget("/request/status"), 0);
         out.writeTo(exchange.getResponseBody());
         exchange.close();
      });
      server.start();
   }
}

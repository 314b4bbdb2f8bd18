// Stand-in for zero.core's global context: one map from context paths to values.
package zero.core.context;

import java.util.HashMap;
import java.util.Map;

public class GlobalContext {

   private static Map<String, Object> _values = new HashMap<>();

   public static Object zget(String path) {
      return _values.get(path);
   }

   public static void zput(String path, Object value) {
      _values.put(path, value);
   }
}

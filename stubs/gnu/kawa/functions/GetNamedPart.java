// Stand-in for Kawa 1.x gnu.kawa.functions.GetNamedPart, written from Screen5's calls: applied to
// an object and a name, it gives the procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart extends Procedure {
  public static final GetNamedPart getNamedPart = new GetNamedPart();

  @Override
  public Object applyN(Object[] args) {
    Object object = args[0];
    String name = args[1].toString();
    return new Procedure() {
      @Override
      public Object applyN(Object[] values) throws Throwable {
        for (Method method : object.getClass().getMethods()) {
          Class<?>[] types = method.getParameterTypes();
          if (method.getName().equals(name) && types.length == values.length) {
            Object[] arguments = values.clone();
            for (int i = 0; i < types.length; i++) {
              if (types[i] == int.class && arguments[i] instanceof Number) {
                arguments[i] = ((Number) arguments[i]).intValue();
              }
            }
            try {
              return method.invoke(object, arguments);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
        }
        throw new NoSuchMethodException(object.getClass().getName() + "." + name + " with " + values.length + " argument(s)");
      }
    };
  }
}

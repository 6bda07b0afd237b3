// Stand-in for Kawa 1.x gnu.expr.ModuleBody, written from Screen5's calls: a module whose procedures
// are ModuleMethods, told apart by selector. A module overrides the apply and match methods for its
// selectors; these defaults reject every other call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /** Puts the saved consumer back, then rethrows what the module's code threw, if anything. */
  public static void runCleanup(CallContext context, Throwable thrown, Consumer savedConsumer) {
    context.consumer = savedConsumer;
    if (thrown != null) {
      throw ModuleBody.<RuntimeException>rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static IllegalArgumentException reject(ModuleMethod method, int count) {
    return new IllegalArgumentException(
        "no procedure of selector " + method.selector + " takes " + count + " argument(s)");
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw reject(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw reject(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw reject(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw reject(method, 4);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw reject(method, args.length);
  }

  /** A negative result rejects the call. */
  public int match0(ModuleMethod method, CallContext context) {
    return -1;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    return -1;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return -1;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    return -1;
  }
}

// Stand-in for Kawa 1.x gnu.mapping.CallContext, written from Screen5's calls: a thread's call state.
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
  private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

  /** Where the values of the running code are written. */
  public Consumer consumer;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Procedure proc;
  /** The number of arguments that a match stored. */
  public int pc;

  public static CallContext getInstance() {
    return current.get();
  }
}

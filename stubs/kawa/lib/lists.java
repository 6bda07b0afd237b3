// Stand-in for Kawa 1.x kawa.lib.lists, written from Screen5's calls: Scheme's list procedures.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

public class lists extends ModuleBody {
  public static final lists $instance = new lists();
  public static final ModuleMethod car = new ModuleMethod($instance, 1, "car", 4097);
  public static final ModuleMethod cdr = new ModuleMethod($instance, 2, "cdr", 4097);
  public static final ModuleMethod cadr = new ModuleMethod($instance, 3, "cadr", 4097);
  public static final ModuleMethod caddr = new ModuleMethod($instance, 4, "caddr", 4097);
  public static final ModuleMethod cadddr = new ModuleMethod($instance, 5, "cadddr", 4097);

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list of the same elements in reverse order. */
  public static LList reverse(Object list) {
    LList reversed = LList.Empty;
    for (; list instanceof Pair; list = ((Pair) list).getCdr()) {
      reversed = Pair.make(((Pair) list).getCar(), reversed);
    }
    return reversed;
  }

  @Override
  public Object apply1(ModuleMethod method, Object list) throws Throwable {
    switch (method.selector) {
      // A non-pair argument throws a bare ClassCastException in this stub, whereas Kawa's compiled
      // module catches it and throws WrongType.
      case 1:
        return ((Pair) list).getCar();
      case 2:
        return ((Pair) list).getCdr();
      case 3:
        return car.apply1(cdr.apply1(list));
      case 4:
        return cadr.apply1(cdr.apply1(list));
      case 5:
        return caddr.apply1(cdr.apply1(list));
      default:
        return super.apply1(method, list);
    }
  }
}

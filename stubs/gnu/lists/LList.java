// Stand-in for Kawa 1.x gnu.lists.LList, written from Screen5's calls: a Scheme list, Empty or a Pair.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

public class LList {
  public static final LList Empty = new LList();

  public static Pair list1(Object a) {
    return new Pair(a, Empty);
  }

  public static Pair list2(Object a, Object b) {
    return new Pair(a, list1(b));
  }

  public static Pair list4(Object a, Object b, Object c, Object d) {
    return new Pair(a, new Pair(b, list2(c, d)));
  }

  /** The elements of array from start on, as a new list. */
  public static LList makeList(Object[] array, int start) {
    LList list = Empty;
    for (int i = array.length - 1; i >= start; i--) {
      list = new Pair(array[i], list);
    }
    return list;
  }

  /** Reverses the list by turning its links around. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list instanceof Pair) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  /** Appends four elements after the given pair, in place. */
  public static void chain4(Pair last, Object a, Object b, Object c, Object d) {
    last.cdr = list4(a, b, c, d);
  }

  public Object[] toArray() {
    List<Object> elements = new ArrayList<>();
    for (Object list = this; list instanceof Pair; list = ((Pair) list).cdr) {
      elements.add(((Pair) list).car);
    }
    return elements.toArray();
  }
}

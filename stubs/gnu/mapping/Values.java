// Stand-in for Kawa 1.x gnu.mapping.Values, written from Screen5's calls: no value at all.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  /** The result of code that returns nothing. */
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}

// Stand-in for Kawa 1.x gnu.lists.Consumer, written from Screen5's calls: takes values.
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}

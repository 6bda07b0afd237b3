// Stand-in for Kawa 1.x gnu.lists.VoidConsumer, written from Screen5's calls: drops what it gets.
package gnu.lists;

public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {}
}

// Stand-in for Kawa 1.x gnu.lists.PairWithPosition, written from Screen5's calls: a pair made at a
// source position. Nothing reads the position, so it is not kept.
package gnu.lists;

public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}

// Stand-in for Kawa 1.x gnu.kawa.functions.Format, written from Screen5's calls: ~A formatting.
package gnu.kawa.functions;

public class Format {
  /** args[start] is the format; each ~A in it takes the display text of the next argument. */
  public static String formatToString(int start, Object... args) {
    String format = args[start].toString();
    StringBuilder out = new StringBuilder();
    int from = 0;
    for (int i = start + 1; i < args.length; i++) {
      int at = format.indexOf("~A", from);
      if (at < 0) {
        break;
      }
      out.append(format, from, at).append(args[i]);
      from = at + 2;
    }
    return out.append(format.substring(from)).toString();
  }
}

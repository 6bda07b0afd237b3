// Stand-in for Kawa 1.x gnu.mapping.Symbol, written from Screen5's calls: a name.
package gnu.mapping;

public class Symbol {
  protected final String name;

  public Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

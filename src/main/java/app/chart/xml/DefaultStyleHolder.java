/*
 * StyleHolder whose shared static DEFAULTS table holds a single entry, value 23 under key 1, set
 * once when the class loads.
 */
package app.chart.xml;

public final class DefaultStyleHolder extends StyleHolder {
  public static final PropertyTable DEFAULTS = new PropertyTable(19);

  static {
    DEFAULTS.put(1, new StyleValues.Value(23, null, null, null));
  }

  public DefaultStyleHolder(StyleHost st) {
    super(st);
  }
}

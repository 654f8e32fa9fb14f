/*
 * Composite span that adds a scale value; each convenience constructor wraps its single start or
 * item into arrays and passes scale 0, and the base composite always gets 0 as its first argument.
 */
package app.chart.xml;

public final class ScaledSpan extends SpanTypes.CompositeSpan {
  public final double scale;

  public ScaledSpan(int start, TextItem content) {
    this(new int[] {start}, new SpanItem[] {content}, 0.0d);
  }

  public ScaledSpan(int[] dispatchGroups, SpanItem[] inner) {
    this(dispatchGroups, inner, 0.0d);
  }

  public ScaledSpan(int[] dispatchGroups, ShapeItem inner) {
    this(dispatchGroups, new SpanItem[] {inner}, 0.0d);
  }

  public ScaledSpan(int start, ShapeItem content) {
    this(new int[] {start}, new SpanItem[] {content}, 0.0d);
  }

  public ScaledSpan(int[] dispatchGroups, SpanItem[] inner, double scale0) {
    super(0, dispatchGroups, inner);
    this.scale = scale0;
  }
}

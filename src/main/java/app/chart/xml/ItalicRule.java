/*
 * Element style mapper that only sets font-style to italic.
 */
package app.chart.xml;

public final class ItalicRule extends ElementStyleMapper {
  @Override
  public final void apply(Element e, DeclarationBuilder st) {
    st.set(new Declaration("font-style", CssValue.ITALIC));
  }
}

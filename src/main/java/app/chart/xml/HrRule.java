/*
 * Turns an HTML hr element's presentational attributes into CSS declarations. It first sets a
 * block display, 1-unit inset borders on all four sides in the default rule color, and auto side
 * margins. Then align, color, noshade and size refine those defaults in that order, and
 * applyCommon adds the shared element mapping last. Because several steps set the same property,
 * moving a step changes which value ends up in the builder.
 */
package app.chart.xml;

import engine.Colors;
import engine.KeywordTable;
import engine.Utils;

public final class HrRule extends ElementStyleMapper {
  /**
   * Index order 0 center, 1 left, 2 right matches the switch in apply; an unknown or empty align
   * leaves the auto margins set above.
   */
  public static final KeywordTable ALIGN_VALUES =
      new KeywordTable(new String[] {"center", "left", "right"});

  @Override
  public final void apply(Element e, DeclarationBuilder st) {
    CssColor hrDefault = new CssColor(Colors.RULE_DEFAULT);
    st.set(new Declaration("display", CssValue.BLOCK));
    st.set(new Declaration("color", hrDefault));
    // The same length, with unit code 6, is used for all four border widths.
    CssLength one = new CssLength(1.0d, 6);
    st.set(new Declaration("border-top-width", one));
    st.set(new Declaration("border-right-width", one));
    st.set(new Declaration("border-bottom-width", one));
    st.set(new Declaration("border-left-width", one));
    CssKeyword inset = CssValue.INSET;
    st.set(new Declaration("border-top-style", inset));
    st.set(new Declaration("border-right-style", inset));
    st.set(new Declaration("border-bottom-style", inset));
    st.set(new Declaration("border-left-style", inset));
    CssKeyword auto = CssValue.AUTO;
    st.set(new Declaration("margin-right", auto));
    st.set(new Declaration("margin-left", auto));
    // The align value is normalized before lookup.
    String align = Utils.normalize(e.getAttribute("align", ""));
    switch (ALIGN_VALUES.indexOf(align)) {
      case 0:
        st.set(new Declaration("margin-left", auto));
        st.set(new Declaration("margin-right", auto));
        break;
      case 1:
        st.set(new Declaration("margin-left", CssValue.ZERO));
        st.set(new Declaration("margin-right", auto));
        break;
      case 2:
        st.set(new Declaration("margin-left", auto));
        st.set(new Declaration("margin-right", CssValue.ZERO));
        break;
    }
    // Either attribute makes the borders solid. A parsable color sets border and background colors
    // and wins over noshade. A color that does not parse, with no noshade, leaves those colors
    // unset here.
    if (e.getAttribute("color") != null || e.getAttribute("noshade") != null) {
      CssKeyword solid = CssValue.SOLID;
      st.set(new Declaration("border-top-style", solid));
      st.set(new Declaration("border-right-style", solid));
      st.set(new Declaration("border-bottom-style", solid));
      st.set(new Declaration("border-left-style", solid));
      CssColor colorValue = CssValue.parseColor(e.getAttribute("color"));
      if (colorValue != null) {
        st.set(new Declaration("border-top-color", colorValue));
        st.set(new Declaration("border-right-color", colorValue));
        st.set(new Declaration("border-bottom-color", colorValue));
        st.set(new Declaration("border-left-color", colorValue));
        st.set(new Declaration("background-color", colorValue));
      } else if (e.getAttribute("noshade") != null) {
        st.set(new Declaration("border-top-color", hrDefault));
        st.set(new Declaration("border-right-color", hrDefault));
        st.set(new Declaration("border-bottom-color", hrDefault));
        st.set(new Declaration("border-left-color", hrDefault));
        st.set(new Declaration("background-color", hrDefault));
      }
    }
    String sizeAttr = e.getAttribute("size");
    // With no size the height is 0, so the line's thickness comes only from the top and bottom
    // borders.
    if (sizeAttr == null) {
      st.set(new Declaration("height", new CssLength(0.0d, 6)));
    } else {
      // Example: size="5" gives height 3, and the two 1-unit borders make up the other 2; a size
      // of 1 or less drops the bottom border and keeps height 0, which leaves a 1-unit line.
      int px = HtmlValues.parseInt(sizeAttr);
      if (px > 1) {
        st.set(new Declaration("height", new CssLength(px - 2, 6)));
      } else {
        st.set(new Declaration("border-bottom-width", new CssLength(0.0d, 6)));
        st.set(new Declaration("height", new CssLength(0.0d, 6)));
      }
    }
    ElementStyleMapper.applyCommon(e, st);
  }
}

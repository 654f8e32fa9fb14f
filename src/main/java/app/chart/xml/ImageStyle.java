/*
 * Collects CSS for an image element: the shared and generic element attributes go in first, then
 * hspace and vspace are each spread over a pair of opposite margins.
 */
package app.chart.xml;

public final class ImageStyle extends ElementStyle {

    @Override
    public final void applyAttributes(HtmlElement aElement, StyleBuilder aStyles) {
        SharedAttributes.apply(aElement, aStyles);

        ElementStyle.applyBaseAttributes(aElement, aStyles);

        ElementStyle.applyExtraAttributes(aElement, aStyles);

        // When parse returns null nothing is added; otherwise the same parsed value goes to both
        // side margins.
        CssValue hspace = CssValue.parse(aElement.attribute("hspace"));
        if (hspace != null) {
            aStyles.add(new StyleProperty("margin-left", hspace));
            aStyles.add(new StyleProperty("margin-right", hspace));
        }

        CssValue vspace = CssValue.parse(aElement.attribute("vspace"));
        if (vspace != null) {
            aStyles.add(new StyleProperty("margin-top", vspace));
            aStyles.add(new StyleProperty("margin-bottom", vspace));
        }
    }
}

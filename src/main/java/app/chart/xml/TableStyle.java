/*
 * Translates legacy HTML table attributes into CSS declarations appended to a StyleBuilder.
 * applyAttributes first adds the fixed defaults in tableStyles. It then maps align, rules, border,
 * frame, cellpadding, cellspacing, hspace and vspace in that order, calls the shared ElementStyle
 * and SharedAttributes helpers, and handles bordercolor last. The keyword table alignValues is
 * shared by align, rules and frame, and each switch picks its cases by position in that table.
 * frameMode is read by both applyAttributes and applyStyles.
 */
package app.chart.xml;

public final class TableStyle extends ElementStyle {

    /**
     * The value 2 makes each apply method add INITIAL for its own group of text or font
     * properties.
     */
    public int frameMode;

    public static final engine.KeywordTable alignValues;

        static {
            // Order is significant: every switch below matches positions in this array, so left is
            // 0, none is 3, void is 8 and border is 16.
            String[] keywords = new String[] {
                    "left",
                    "right",
                    "center",
                    "none",
                    "groups",
                    "rows",
                    "cols",
                    "all",
                    "void",
                    "above",
                    "below",
                    "hsides",
                    "lhs",
                    "rhs",
                    "vsides",
                    "box",
                    "border"
            };
            alignValues = new engine.KeywordTable(keywords);
        }

    public static final ComputedStyle tableStyles;
        static {
            // width5 is reused for all four paddings and equals the fallback border width built
            // later in applyAttributes.
            CssLength width5 = new CssLength(1d, 6);
            CssColor trcolor = new CssColor(engine.Color.DEFAULT_BORDER);

            // Sized for exactly the eleven declarations below; adding one without growing the
            // array throws ArrayIndexOutOfBoundsException.
            StyleDeclaration[] propTemplates = new StyleDeclaration[11];

            int i = 0;
            propTemplates[i++] = new StyleProperty("padding-top", width5);
            propTemplates[i++] = new StyleProperty("padding-right", width5);
            propTemplates[i++] = new StyleProperty("padding-bottom", width5);
            propTemplates[i++] = new StyleProperty("padding-left", width5);
            propTemplates[i++] = new StyleProperty("display", CssValue.TABLE);
            propTemplates[i++] = new StyleProperty("border-spacing", new CssLength(2d, 6));
            propTemplates[i++] = new StyleProperty("border-collapse", CssValue.SEPARATE);
            propTemplates[i++] = new StyleProperty("border-top-color", trcolor);
            propTemplates[i++] = new StyleProperty("border-right-color", trcolor);
            propTemplates[i++] = new StyleProperty("border-bottom-color", trcolor);
            propTemplates[i++] = new StyleProperty("border-left-color", trcolor);

            // Built once in the static initializer and shared by all instances.
            tableStyles = new ComputedStyle(propTemplates);
        }

    @Override
    public final void applyAttributes(HtmlElement aElement, StyleBuilder aStyles) {
        // The defaults go into the builder first, ahead of every declaration derived from
        // attributes below.
        aStyles.addAll(tableStyles);

        int idxAlign;
        CssLength border;

        {
            // A missing align becomes the empty string. Only left, right and center, at positions
            // 0 to 2, add anything: left and right float the table, and center sets both side
            // margins to auto.
            String alStr = engine.Utils.normalize(aElement.attributeOrDefault("align", ""));
            idxAlign = alignValues.indexOf(alStr);
            switch(idxAlign) {
                case 0:
                    aStyles.add(new StyleProperty("float", CssValue.LEFT));
                    break;
                case 1:
                    aStyles.add(new StyleProperty("float", CssValue.RIGHT));
                    break;
                case 2:
                    aStyles.add(new StyleProperty("margin-left", CssValue.AUTO));
                    aStyles.add(new StyleProperty("margin-right", CssValue.AUTO));
                    break;
            }
        }

        int idxRules;
        {
            // The rules values none, groups, rows, cols and all, at positions 3 to 7, are treated
            // alike: all four border styles hidden, borders collapsed and all four colors set to
            // RULE_BORDER. Any other value, including a frame word, adds nothing.
            String ruleStr = aElement.attributeOrDefault("rules", "");
            ruleStr = engine.Utils.normalize(ruleStr);
            idxRules = alignValues.indexOf(ruleStr);
            switch(idxRules){
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-collapse", CssValue.COLLAPSE));
                    CssColor trcolor = new CssColor(engine.Color.RULE_BORDER);
                    aStyles.add(new StyleProperty("border-top-color", trcolor));
                    aStyles.add(new StyleProperty("border-right-color", trcolor));
                    aStyles.add(new StyleProperty("border-bottom-color", trcolor));
                    aStyles.add(new StyleProperty("border-left-color", trcolor));
                    break;
            }
        }

        {
            String bStr = aElement.attribute("border");
            // A missing border gives 0 without parsing. border="2" parses to non-zero and shows
            // all four sides, while border="0" shows none but still sets the widths below.
            int bValue = bStr != null ? HtmlNumbers.parse(bStr) : 0;
            if (bStr != null && bValue != 0) {
                aStyles.add(new StyleProperty("border-top-style", CssValue.SHOWN));
                aStyles.add(new StyleProperty("border-right-style", CssValue.SHOWN));
                aStyles.add(new StyleProperty("border-bottom-style", CssValue.SHOWN));
                aStyles.add(new StyleProperty("border-left-style", CssValue.SHOWN));
            }
            if (bStr != null) {
                // When parseLength returns null, a length of 1 with the same second argument 6 as
                // the defaults is used, so any border attribute that is present sets all four
                // widths.
                border = CssValue.parseLength(bStr);
                if (border == null) {
                    border = new CssLength(1d, 6);
                }
                aStyles.add(new StyleProperty("border-top-width", border));
                aStyles.add(new StyleProperty("border-right-width", border));
                aStyles.add(new StyleProperty("border-bottom-width", border));
                aStyles.add(new StyleProperty("border-left-width", border));
            }
        }

        {
            String frameStr = aElement.attributeOrDefault("frame", "");
            int frameIdx = alignValues.indexOf(engine.Utils.normalize(frameStr));
            // Each frame word shows only the sides it names: above is top, below is bottom, hsides
            // is top and bottom, lhs is left, rhs is right, vsides is left and right, box and
            // border are all four, and void hides all. Unknown words add nothing.
            switch(frameIdx) {
                case 8:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.HIDDEN));
                    break;
                case 9:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.HIDDEN));
                    break;
                case 10:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.HIDDEN));
                    break;
                case 11:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.HIDDEN));
                    break;
                case 12:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.SHOWN));
                    break;
                case 13:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.HIDDEN));
                    break;
                case 14:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.HIDDEN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.SHOWN));
                    break;
                case 15:
                case 16:
                    aStyles.add(new StyleProperty("border-top-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-right-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-bottom-style", CssValue.SHOWN));
                    aStyles.add(new StyleProperty("border-left-style", CssValue.SHOWN));
                    break;
            }
        }

        {
            // The frame attribute is read a second time. Any recognised frame word at positions 8
            // to 16, void included, sets all four border colors to RULE_BORDER.
            String frameStr = aElement.attributeOrDefault("frame", "");
            int frameIdx = alignValues.indexOf(engine.Utils.normalize(frameStr));
            switch(frameIdx) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    CssColor trcolor = new CssColor(engine.Color.RULE_BORDER);
                    aStyles.add(new StyleProperty("border-top-color", trcolor));
                    aStyles.add(new StyleProperty("border-right-color", trcolor));
                    aStyles.add(new StyleProperty("border-bottom-color", trcolor));
                    aStyles.add(new StyleProperty("border-left-color", trcolor));
                    break;
            }
        }

        // A parsed cellpadding is appended for all four sides after the width5 defaults, and
        // cellspacing likewise follows the default border-spacing of 2.
        CssLength cellPad = CssValue.parseLength(aElement.attribute("cellpadding"));
        if (cellPad != null) {
            aStyles.add(new StyleProperty("padding-top", cellPad));
            aStyles.add(new StyleProperty("padding-right", cellPad));
            aStyles.add(new StyleProperty("padding-bottom", cellPad));
            aStyles.add(new StyleProperty("padding-left", cellPad));
        }

        CssLength cellSpace = CssValue.parseLength(aElement.attribute("cellspacing"));
        if (cellSpace != null) {
            aStyles.add(new StyleProperty("border-spacing", cellSpace));
        }

        // hspace and vspace use the same mapping onto opposite margins as ImageStyle.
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

        // The generic element and shared attribute helpers run after the table-specific steps, the
        // reverse of ImageStyle's order, so their declarations land later in the builder.
        ElementStyle.applyBaseAttributes(aElement, aStyles);
        ElementStyle.applyExtraAttributes(aElement, aStyles);
        SharedAttributes.apply(aElement, aStyles);

        // bordercolor is handled last among the colors, so its four declarations follow those from
        // the defaults, rules and frame.
        CssColor border_color = CssValue.parseColor(aElement.attribute("bordercolor"));
        if (border_color != null) {
            aStyles.add(new StyleProperty("border-top-color", border_color));
            aStyles.add(new StyleProperty("border-right-color", border_color));
            aStyles.add(new StyleProperty("border-bottom-color", border_color));
            aStyles.add(new StyleProperty("border-left-color", border_color));
        }

        // With frameMode 2, line-height, white-space and text-align are reset to INITIAL after all
        // other attribute declarations.
        if (this.frameMode == 2) {
            CssKeyword data;
            data = CssValue.INITIAL;
            aStyles.add(new StyleProperty("line-height", data));
            aStyles.add(new StyleProperty("white-space", data));
            aStyles.add(new StyleProperty("text-align", data));
        }
    }

    @Override
    public final void applyStyles(HtmlElement aElement, StyleBuilder aStyles) {
        // Adds nothing unless frameMode is 2; in that case it resets the four font properties to
        // INITIAL.
        if (this.frameMode == 2) {
            CssKeyword data;
            data = CssValue.INITIAL;
            aStyles.add(new StyleProperty("font-weight", data));
            aStyles.add(new StyleProperty("font-style", data));
            aStyles.add(new StyleProperty("font-variant", data));
            aStyles.add(new StyleProperty("font-size", data));
        }
    }
}

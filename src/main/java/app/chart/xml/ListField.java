/*
 * `createRenderer` copies the document's current text list and wraps it in a `ListValue` with
 * first argument 0. `matchesEscape` recognises three switches.
 */
package app.chart.xml;

public final class ListField extends FieldNode implements SwitchMatcher {
    @Override
    public final FieldResult createRenderer() {
        DocumentModel document = ((Story) this.location.story).getDocument();
        engine.TextList list = document.listSource.getList();
        engine.TextList copy = list.copy();
        ListValue value = new ListValue(0, copy);
        return new ValueResult(this, value);
    }

    @Override
    public final int matchesEscape(String str) {
        // The three prefixes sit at indices 0 to 2, so "\s" gives 1, and any other index gives 0.
        int index = ESCAPE_PREFIXES.indexOf(str);
        return (index == 0 || index == 1 || index == 2) ? 1 : 0;
    }
    public static final FieldKind DEFAULT_STYLE = new FieldKind(21);
    public static final engine.StringIndex ESCAPE_PREFIXES = new engine.StringIndex(new String[]{"\\h", "\\s", "\\u"});
}

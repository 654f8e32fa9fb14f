/*
 * An inline marker for the "~~" delimiter with precedence 80; construction is left to
 * `InlineMarker`.
 */
package app.chart.xml;

public final class StrikethroughMarker extends InlineMarker {
    public StrikethroughMarker(InlineParser parser, MarkerOptions options, int index) {
        super(parser, options, index);
    }

    @Override
    public final int getPrecedence() {
        return 80;
    }

    @Override
    public final String getMarkerText() {
        return "~~";
    }
}

/*
 * A mutable holder for two strings with public fields and no behaviour.
 */
package app.chart.xml;

public final class StringPair {
    public String first;
    public String second;
}

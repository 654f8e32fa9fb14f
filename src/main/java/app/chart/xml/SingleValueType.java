/*
 * Value type whose value count is fixed at one.
 */
package app.chart.xml;

public final class SingleValueType extends ValueType {

    @Override
    public final int getValueCount() {
        return 1;
    }
}

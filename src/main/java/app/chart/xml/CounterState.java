/*
 * Mutable pair of an active flag and a count, which start as false and zero.
 */
package app.chart.xml;

public final class CounterState {
    public boolean active;

    public int count;

}

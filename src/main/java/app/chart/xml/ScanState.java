/*
 * Mutable holder of a start position, a depth and an active flag, starting at 0, 0 and false.
 */
package app.chart.xml;

public final class ScanState {
    public int  startPos;
    public int  depth;
    public boolean active;
}

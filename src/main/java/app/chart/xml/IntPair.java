/*
 * Immutable pair of ints holding a start and an end value.
 */
package app.chart.xml;

public final class IntPair {
  public final int start;
  public final int end;

  public IntPair(int sid, int eid) {
    this.start = sid;
    this.end = eid;
  }
}

/*
 * Binary record of two ints written as two shorts, first then second; values outside the short
 * range keep only their low 16 bits.
 */
package app.chart.xml;

import engine.BinaryWriter;

public final class ShortPair implements BinaryRecord {
  public int first;
  public int second;

  @Override
  public final void write(BinaryWriter ws) {
    ws.writeShort((short) this.first);
    ws.writeShort((short) this.second);
  }
}

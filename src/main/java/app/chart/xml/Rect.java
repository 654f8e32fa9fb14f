/*
 * A binary record storing a rectangle as left, top, right and bottom edges, held in memory as
 * origin plus size.
 */
package app.chart.xml;

import engine.RecordReader;

public final class Rect extends BinaryRecord {
    public int left;
    public int top;
    public int width;
    public int height;

    public Rect() {
        super(61455, 0);
    }

    @Override
    public final void read(RecordReader so) {
        left = so.readInt();
        top = so.readInt();
        // Converts the stored edges into sizes; for example, left 10 and right 40 give width 30,
        // and write adds the sizes back.
        width = so.readInt() - left;
        height = so.readInt() - top;
    }

    @Override
    public final void write(RecordWriter sl) {
        sl.writeInt(left);
        sl.writeInt(top);
        sl.writeInt(left + width);
        sl.writeInt(top + height);
    }
}

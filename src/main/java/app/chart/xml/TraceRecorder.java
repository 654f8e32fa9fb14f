/*
 * Path sink that turns drawing callbacks into two parallel logs: entries holds one TraceEntry per
 * command, and values holds two TraceValues per recorded point. beginFigure arms pending, so the
 * next point from addLines or addBezier is logged as a (2, 0) start entry instead of a (0, 1) line
 * entry. A Bezier adds a (1, 1) entry followed by three points, a closed figure adds (3, 1), and
 * endPath detaches the recorder from its owner and appends (4, 0).
 */
package app.chart.xml;

import java.util.ArrayList;

/**
 * Records path commands and their coordinates.
 */
public final class TraceRecorder extends engine.FieldElement implements engine.PathSink {

    public ArrayList entries;

    public ArrayList values;

    public boolean pending;

    public TraceEntry[] entryArray;

    public TraceMarker[] markerArray;

    @Override
    public final void endPath(final engine.PathEnd entry) {
        entry.owner.remove(this);
        TraceEntry temp = new TraceEntry(4, 0);
        engine.Lists.add(this.entries, temp);
    }

    @Override
    public final void beginFigure(final engine.FigureEvent event) {
        this.pending = true;
    }

    @Override
    public final boolean addLines(final engine.PointBatch event) {
        if (event.points.size > 0) {
            // With pending set, iteration 0 records point 0 as the start, and later iterations log
            // each point as a line entry. A batch of three points therefore gives entries (2, 0),
            // (0, 1), (0, 1) and six values.
            for (int i = 0; i < event.points.size; i++) {
                engine.LongList points = event.points;
                if (this.pending) {
                    long point = points.get(0);
                    TraceEntry temp = new TraceEntry(2, 0);
                    engine.Lists.add(this.entries, temp);
                    this.recordValue(point);
                    this.pending = false;
                } else {
                    long point = points.get(i);
                    TraceEntry temp = new TraceEntry(0, 1);
                    engine.Lists.add(this.entries, temp);
                    this.recordValue(point);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean addBezier(final engine.BezierSegment segment) {
        if (this.pending) {
            long start = segment.start;
            TraceEntry temp = new TraceEntry(2, 0);
            engine.Lists.add(this.entries, temp);
            this.recordValue(start);
            this.pending = false;
        } else {
            long start = segment.start;
            TraceEntry temp = new TraceEntry(0, 1);
            engine.Lists.add(this.entries, temp);
            this.recordValue(start);
        }
        // The start point is logged first, then one (1, 1) entry covers both controls and the end,
        // giving four points and eight values per curve.
        long[] points = {segment.control1, segment.control2, segment.end};
        TraceEntry temp = new TraceEntry(1, 1);
        engine.Lists.add(this.entries, temp);
        for (int i = 0; i < 3; i++) {
            this.recordValue(points[i]);
        }
        return true;
    }

    @Override
    public final boolean endFigure(final engine.FigureEvent event) {
        TraceEntry temp;
        // An open figure adds no entry.
        if (event.closed) {
            temp = new TraceEntry(3, 1);
            engine.Lists.add(this.entries, temp);
        }
        return true;
    }

    // Stores the low and high float halves of the packed point
    public final void recordValue(final long value) {
        // The low 32 bits are reinterpreted as a float and truncated toward zero, so a low word
        // holding 2.75f records 2 and -2.75f records -2.
        TraceValue temp = new TraceValue((int) (long) (double) Float.intBitsToFloat((int) value), false);
        ArrayList target = this.values;
        engine.Lists.add(target, temp);
        engine.Lists.add(target, new TraceValue((int) (long) (double) engine.FloatBits.upper(value), false));
    }

    public TraceRecorder(int capacity) {
        super(capacity);
    }
}

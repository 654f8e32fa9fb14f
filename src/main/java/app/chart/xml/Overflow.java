/*
 * Holds per-axis overflow flags and computes them by comparing a packed extent against a width and
 * height limit.
 */
package app.chart.xml;

import engine.PackedPoint;

public final class Overflow {
    public static final Overflow NONE = new Overflow(false, false);
    public boolean overflowX;
    public boolean overflowY;

    /**
     * By default only the vertical axis is flagged.
     */
    public Overflow() {
        overflowX = false;
        overflowY = true;
    }

    public Overflow(boolean x, boolean y) {
        overflowX = x;
        overflowY = y;
    }

    /**
     * Both flags stay false, the Java defaults for boolean fields.
     */
    public Overflow(int ignored) {}

    // The low 32 bits of size hold the x extent as float bits
    public static Overflow check(int width, int height, long size) {
        float x = Float.intBitsToFloat((int) size);
        float limit = width;
        // The comparisons are strict, so an extent equal to the limit does not overflow.
        return new Overflow(x > limit, PackedPoint.y(size) > height);
    }

    public boolean overflows() {
        return (overflowX || overflowY);
    }
}

package app.oaid;

import android.graphics.PointF;

import engine.PackedFloat;

// Holds two floats packed into one long and prints them as a PointF.
public final class LongPointHolder {
  public long bits;

  @Override
  public String toString() {
    // The int cast keeps the low 32 bits as x; PackedFloat.unpackY supplies y.
    return new PointF(
        Float.intBitsToFloat((int) bits),
        PackedFloat.unpackY(bits)).toString();
  }
}

package app.matrix;

import defaults.DefaultValues;
import util.Reporter;

// Each instance starts with its own copy of the default values.
public abstract class FloatArrayHolder {
  /**
   * final fixes only the reference; the elements stay writable.
   */
  public final float[] array = Reporter.copy(DefaultValues.VALUES);
}

/*
 * MergeRule that settles every pair of operands by keeping the left one.
 */
package app.chart.xml;

import engine.Operand;

public final class FirstOperandMerger extends MergeRule {
  @Override
  public final Operand merge(Operand left, Operand right) {
    return left;
  }
}

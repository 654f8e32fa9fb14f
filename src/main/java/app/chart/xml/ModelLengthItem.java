/*
 * Adapts a `Model` into a length item for one measure type. Reads and writes go to the model's
 * `getLength` and `setLength` keyed by that type, and the model's offset is exposed as a single
 * segment. The item is never fixed, has no upper limit and always reports itself valid. Its
 * selection, preparation, release and invalidation hooks do nothing.
 */
package app.chart.xml;

import java.util.ArrayList;

public final class ModelLengthItem implements LengthItem {
    public final Model context;
    public final Measure measure;
    public final LengthMetrics lengthMetrics;

    public ModelLengthItem(int type, Model model) {
        this.context = model;
        // The metrics are chosen by type, and the measure starts with zeros around the model's
        // unit.
        this.lengthMetrics = model.metrics.forType(type);
        this.measure = new Measure(type, 0, model.metrics.unit, 0);
    }

    @Override
    public final float getCurrentValue() {
        return computeValue();
    }

    @Override
    public final float computeValue() {
        int type = this.measure.getType();
        // No value is cached: each call asks the model again, so `getCurrentValue` and `getValue`
        // always agree with it.
        return this.context.getLength(type);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Bounds getOwner() {
        return this.context.bounds;
    }

    @Override
    public final int getType() {
        return this.measure.getType();
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final float getValue() {
        return computeValue();
    }

    @Override
    public final float getMaximum() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void resetBounds() {
        // All four limits, start and end on both axes, are reset to positive infinity whatever the
        // measure type is.
        Model model = this.context;
        Extents horizontal = model.horizontal;
        ((Bound) horizontal.start).limit = Float.POSITIVE_INFINITY;
        ((Bound) horizontal.end).limit = Float.POSITIVE_INFINITY;
        Extents vertical = model.vertical;
        ((Bound) vertical.start).limit = Float.POSITIVE_INFINITY;
        ((Bound) vertical.end).limit = Float.POSITIVE_INFINITY;
    }

    @Override
    public final void setLength(float f) {
        applyLength(f);
    }

    @Override
    public final void applyLength(float f) {
        int type = this.measure.getType();
        this.context.setLength(f, type);
    }

    @Override
    public final void setSelected(boolean z) {
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final ArrayList getSegments() {
        ArrayList list = new ArrayList();
        Measure measure = this.measure;
        int type = measure.getType();
        Model model = this.context;
        // Returns an empty list when the offset is infinite; otherwise it holds one segment built
        // from the offset and this type's metrics.
        if (!Float.isInfinite(model.getOffset(type))) {
            engine.CollectionUtils.add(list, new Segment(model.getOffset(measure.getType()), this.lengthMetrics, 0));
        }
        return list;
    }

    @Override
    public final Measure getMeasure() {
        return this.measure;
    }

    @Override
    public final Container getContainer() {
        return null;
    }

    @Override
    public final void invalidate() {
    }
}

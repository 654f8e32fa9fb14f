/*
 * copy clones the object field by field, then gives the clone its own duplicate of state so
 * original and copy never share one CopyState. A null state stays null.
 */
package app.chart.xml;

/**
 * Base for cloneable objects whose state is copied deeply.
 */
public abstract class DeepCopyable implements Cloneable {

    public CopyState state;

    public DeepCopyable copy() {
        DeepCopyable copied;
        DeepCopyable holder;
        CopyState info;
        try {
            copied = (DeepCopyable) this.clone();
        } catch (final CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
        holder = copied;
        info = this.state;
        if (info != null) {
            holder.state = info.duplicate();
        }
        return holder;
    }
}

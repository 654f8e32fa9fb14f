/*
 * Abstract base for cascade entries, each bound to one HtmlElement and a default ComputedStyle
 * that are fixed at construction. Subclasses supply a priority, a CascadeRule and two computed
 * styles, and getStyle chooses among the defaults and those two by a mode number. The remaining
 * public fields are mutable per-node cascade state that callers set.
 */
package app.chart.xml;

public abstract class CascadeNode {

    public final ComputedStyle defaults;

    public final HtmlElement source;

    public int display;

    public boolean enabled;

    public int visibility;

    public int index;

    public int depth;

    public CascadeContext context;

    public boolean flagged;

    public CascadeNode 
        parent;

    public abstract int getPriority();

    public abstract ComputedStyle computeFirst();

    public abstract CascadeRule getRule();

    public abstract ComputedStyle computeSecond();

    public final ComputedStyle getStyle(final int mode) {
        ComputedStyle cs;
        // Mode 0 returns the stored defaults without computing anything. Modes 1 and 2 call the
        // subclass hooks again on every call, and any other mode falls back to
        // ComputedStyle.DEFAULT.
        switch(mode) {
            case 0:
                cs = this.defaults;
                break;
            case 1:
                cs = this.computeFirst();
                break;
            case 2:
                cs = this.computeSecond();
                break;
            default:
                cs = ComputedStyle.DEFAULT;
        }
        return cs;
    }

    public CascadeNode(final HtmlElement aElement, ComputedStyle aDefaults) {
        this.source = aElement;
        this.defaults = aDefaults;
    }
}

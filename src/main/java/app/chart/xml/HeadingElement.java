/*
 * Holds one heading: its level, its text, start and end offsets, and a state value. The full
 * constructor and `reset` both set state 2. The element reports kind 11 and flags -1, and ignores
 * index assignment.
 */
package app.chart.xml;

public final class HeadingElement extends Element implements Visitable, Leveled {
    public HeadingElement(NodeOwner owner) {
        super(owner);
    }

    public HeadingElement(NodeOwner owner, int level, String text, int start, int end) {
        super(owner);
        this.state = 2;
        this.level = level;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
    }

    @Override
    public final void setIndex(int index) {
    }

    @Override
    public final void reset() {
        this.state = 2;
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final int getKind() {
        return 11;
    }

    @Override
    public final boolean accept(ElementVisitor visitor) {
        // The visitor's return value is passed through `Element.isAccepted` to give the boolean
        // result.
        return Element.isAccepted(visitor.visit(this));
    }

    @Override
    public final int getFlags() {
        return -1;
    }

    public String text;
    public int level;

    /**
     * Stays at its default until the full constructor or `reset` sets it to 2.
     */
    public int state;
    
    public int start;
    public int end;
}

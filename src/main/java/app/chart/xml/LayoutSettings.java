/*
 * Holds the indent and spacing values of a layout setting. New instances start from the two table
 * defaults and zeros, which readAttributes may then overwrite. appendFields emits all six ints in
 * a fixed order, and equals compares the same six.
 */
package app.chart.xml;

public final class LayoutSettings extends SettingsBase {
    /**
     * Read once when the class loads; each table entry must be an Integer, or class initialisation
     * fails.
     */
    public static final int DEFAULT_INDENT_LEFT =
            ((Integer) Defaults.table.get(1120))
            .intValue();
    public static final int DEFAULT_INDENT_RIGHT =
            ((Integer) Defaults.table.get(1110))
            .intValue();
    public int indentLeft;
    public int indentRight;
    public int       firstLineIndent;
    public int hangingIndent;
    public int spacingBefore;
    public int spacingAfter;

    public LayoutSettings(SettingsOwner owner, boolean attr) {
        super(owner);
        this.indentLeft = DEFAULT_INDENT_LEFT;
        this.indentRight = DEFAULT_INDENT_RIGHT;
        this.firstLineIndent = 0;
        this.spacingBefore = 0;
        // readAttributes runs after the defaults are set, so values it reads replace them. Unless
        // it sets them, hangingIndent and spacingAfter stay at Java's default 0.
        if (attr) {
            this.readAttributes();
        }
    }

    @Override
    public final void appendFields() {
        this.appendInt(this.indentLeft);
        this.appendInt(this.indentRight);
        this.appendInt(this.firstLineIndent);
        this.appendInt(this.hangingIndent);
        this.appendInt(this.spacingBefore);
        this.appendInt(this.spacingAfter);
    }

    @Override
    public final boolean equals(Object v) {
        if (v == this) {
            return true;
        } else if (!super.isSameType(v)) {
            return false;
        } else {
            LayoutSettings other = (LayoutSettings) v;
            return this.indentLeft == other.indentLeft && this.indentRight == other.indentRight && this.firstLineIndent == other.firstLineIndent && this.hangingIndent == other.hangingIndent && this.spacingBefore == other.spacingBefore && this.spacingAfter == other.spacingAfter;
        }
    }
}

/*
 * A Node whose behaviour is chosen by kind: 0, 1, 2, or any other value as a default. Kind 2
 * recognises a line made of one repeated marker character and writes a horizontal rule when
 * visited. Kind 1 yields empty extracted, leading, marker and trailing text. Only the default
 * kinds act in processNext. There the type of the following node decides which surrounding
 * paragraph, quote and list item nodes are closed, moved or left open, and whether the next node's
 * state is reset to 0.
 */
package app.chart.xml;

import java.util.ArrayList;

import engine.TextChecks;
import engine.TextLists;

public final class ElementNode extends Node {
    /**
     * Set at construction; getVariant, getType and most overrides branch on it.
     */
    public final int kind;

    public ElementNode(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getVariant() {
        int kind = this.kind;
        // Example: kind 3 yields 0, the same as kind 0.
        return kind == 1 ? 1 : kind == 2 ? 2 : 0;
    }

    @Override
    public final boolean acceptLine(int pos, String line) {
        int kind = this.kind;
        if (kind == 0) {
            // For kind 0, a parsed line is rejected when pos is past the start and equals the line
            // length. Line "ab" at pos 2 fails; at pos 0 the suffix check decides.
            if (parseLine(pos, line) && (pos <= 0 || pos != line.length())) {
                return TextChecks.isValid(this.suffix);
            }
        } else {
            if (kind == 1) {
                return parseLine(pos, line);
            }
            if (kind == 2) {
                // a run of at least three identical marker characters, spaces in between allowed
                if (parseLine(pos, line) && this.suffix.length() <= 0 && Indentation.width(this.indent) <= 3 && this.text.length() >= 3) {
                    // Trace: "* * *" gives count 3 and passes, "*-*" stops at '-', and "**" fails
                    // the length check. If text starts with a space, every marker differs from it
                    // and the line is rejected.
                    int count = 0;
                    for (int index = 0; index < this.text.length(); index++) {
                        char ch = this.text.charAt(index);
                        if (ch != ' ') {
                            if (ch != this.text.charAt(0)) {
                                return false;
                            }
                            count++;
                        }
                    }
                    return count >= 3;
                }
            } else if (pos == line.length()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String extractText(String line, int start, int end) {
        return this.kind == 1 ? "" : super.extractText(line, start, end);
    }

    @Override
    public final byte getType() {
        int kind = this.kind;
        if (kind == 0) {
            return (byte) 11;
        }
        // Another default-kind ElementNode reports 12, which is the type processNext tests first.
        return kind == 1 ? (byte) 1 : kind == 2 ? (byte) 14 : (byte) 12;
    }

    @Override
    public void accept(NodeVisitor visitor) {
        // Kind 2 bypasses super.accept and writes only the rule marker taken from the writer's
        // options, between enter and exit.
        if (this.kind == 2) {
            visitor.enter(this);
            MarkdownWriter writer = visitor.writer;
            writer.write(MarkdownMarkers.horizontalRule(writer.options));
            visitor.exit(this);
            return;
        }
        super.accept(visitor);
    }

    @Override
    public final boolean processNext(Node next) {
        int kind = this.kind;
        // Kinds 0 to 2 never act on the following node.
        if (kind == 0 || kind == 1 || kind == 2) {
            return false;
        }
        byte nextType = next.getType();
        if (nextType == 12) {
            ContainerNode container = innerContainer(false);
            if (container != null) {
                ArrayList children = container.children;
                int size = children.size();
                Node last;
                if (size > 0) {
                    last = (Node) androidx.activity.result.a_2.d(1, children);
                } else {
                    last = null;
                }
                // When the child picked from the container's children is a CodeBlockNode, the next
                // node's suffix becomes one more code line and this node is removed. This is the
                // only true result for type 12.
                BlockNode codeBlock = (CodeBlockNode) (CodeBlockNode.class.isInstance(last) ? last : null);
                if (codeBlock != null) {
                    TextLists.append(codeBlock.lines, next.suffix);
                    remove();
                    return true;
                }
                // Otherwise the container's next open type-13 child, a ParagraphNode, is closed.
                Node paragraph = (ParagraphNode) container.nextOpenChild((byte) 13);
                if (paragraph != null) {
                    paragraph.open = false;
                }
                // Every quote ancestor is closed.
                for (Node ancestor = this.parent; ancestor != null; ancestor = ancestor.parent) {
                    if (ancestor.getType() == 17) {
                        ancestor.open = false;
                    }
                }
            }
        } else {
            // Type 20 is cast to TableNode, and this branch always returns false.
            if (nextType == 20) {
                if (this.parent.getType() == 13) {
                    ParagraphNode paragraph = (ParagraphNode) this.parent;
                    TableNode table = (TableNode) next;
                    int size = paragraph.lines.size();
                    ArrayList lines = paragraph.lines;
                    // Needs a paragraph with lines and no list item ancestor (types 24 and 25). It
                    // also needs either no quote ancestor, or at most one line and
                    // innerContainer(true) returning null.
                    if (size != 0 && paragraph.ancestorOfEither((byte) 24, (byte) 25) == null
                            && (paragraph.ancestorOfType((byte) 17) == null || (lines.size() <= 1 && paragraph.innerContainer(true) == null))) {
                        String header = (String) androidx.activity.result.a_2.d(1, lines);
                        // Example: a delimiter row with 3 children and a header line that splits
                        // into 3 cells resets the table's state to 0.
                        if (table.delimiterRow.children.size() == TableCells.split(header).size()) {
                            next.state = 0;
                            return false;
                        }
                    }
                    if (paragraph.ancestorOfType((byte) 17) != null) {
                        ContainerNode quote = (QuoteNode) paragraph.ancestorOfType((byte) 17);
                        int lastIndex = lines.size() - 1;
                        // Only a closed quote whose paragraph has at least two lines is split.
                        if (!quote.open && lastIndex > 0) {
                            Node child = quote.nextOpenChild((byte) 0);
                            while (child != null) {
                                child.open = false;
                                child = quote.nextOpenChild((byte) 0);
                            }
                            // The paragraph's last line moves into a new closed paragraph appended
                            // to the outer container's parent.
                            ContainerNode target = paragraph.outerContainer(false).parent;
                            ParagraphNode moved = new ParagraphNode();
                            moved.acceptLine(0, (String) lines.get(lastIndex));
                            target.append(moved);
                            moved.open = false;
                            lines.remove(lastIndex);
                            // rebuild the nesting of the quote around the moved line
                            while (quote != null) {
                                ContainerNode copy = new QuoteNode();
                                target.append(copy);
                                // Each level appends an empty QuoteNode inside the previous copy,
                                // so the copies match the depth of the original quotes.
                                quote = quote.innerContainer(false);
                                target = copy;
                            }
                        }
                    }
                }
                return false;
            }
            // Type 16 is handled after this block. Every type other than 16 and 17 closes quote
            // ancestors and paragraph children of the outer container.
            if (nextType != 16) {
                if (nextType != 17) {
                    for (Node ancestor = this.parent; ancestor != null; ancestor = ancestor.parent) {
                        if (ancestor.getType() == 17) {
                            ancestor.open = false;
                        }
                    }
                    ContainerNode container = outerContainer(false);
                    if (container != null) {
                        container.closeChildrenOfType((byte) 13);
                    }
                    // A type-13 next node also closes a parent of type 21.
                    if (next.getType() == 13 && this.parent.getType() == 21) {
                        this.parent.open = false;
                    }
                } else {
                    // Type 17 is a QuoteNode, and outerContainer(true) supplies the quote to
                    // close.
                    QuoteNode quote = (QuoteNode) outerContainer(true);
                    if (quote != null) {
                        quote.open = false;
                        Node quoteParent = quote.parent;
                        // Inside an open parent quote, the quote's open children are closed and
                        // false is returned.
                        if (quoteParent.getType() == 17 && quoteParent.open) {
                            Node child = quote.nextOpenChild((byte) 0);
                            while (child != null) {
                                child.open = false;
                                child = quote.nextOpenChild((byte) 0);
                            }
                        } else {
                            // Returns true unless the parent is a list item (type 24 or 25) whose
                            // state is not 3.
                            if ((quoteParent.getType() != 24 && quoteParent.getType() != 25) || quoteParent.state == 3) {
                                return true;
                            }
                            Node child = quote.nextOpenChild((byte) 0);
                            while (child != null) {
                                child.open = false;
                                child = quote.nextOpenChild((byte) 0);
                            }
                        }
                    } else {
                        // Without an outer quote, this node is removed.
                        remove();
                    }
                }
                return false;
            }
            // For type 16 under a paragraph with no quote ancestor or no innerContainer(true), the
            // next node's state is reset to 0. This is skipped only when a list item ancestor
            // exists with a state other than 3.
            if (this.parent.getType() == 13) {
                ParagraphNode paragraph = (ParagraphNode) this.parent;
                if (paragraph.ancestorOfType((byte) 17) == null || paragraph.innerContainer(true) == null) {
                    Node item = (ListItemNode) paragraph.ancestorOfEither((byte) 24, (byte) 25);
                    if (item == null || item.state == 3) {
                        next.state = 0;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean acceptsChar(char ch) {
        int kind = this.kind;
        if (kind == 0) {
            return false;
        }
        // Only kind 3 is refused here; other default values such as 4 still reach
        // super.acceptsChar.
        if (kind == 3) {
            return false;
        }
        return super.acceptsChar(ch);
    }

    @Override
    public boolean isMarkerChar(char ch) {
        // Space is accepted alongside the three markers, which matches acceptLine skipping spaces
        // between them.
        return this.kind == 2 ? ch == '-' || ch == '_' || ch == '*' || ch == ' ' : super.isMarkerChar(ch);
    }

    @Override
    public String leadingText(String line, int pos) {
        return this.kind == 1 ? "" : super.leadingText(line, pos);
    }

    @Override
    public String markerText(String line, int pos) {
        return this.kind == 1 ? "" : super.markerText(line, pos);
    }

    @Override
    public String trailingText(String line, int pos) {
        return this.kind == 1 ? "" : super.trailingText(line, pos);
    }

    /**
     * Builds a kind-1 node from a whole line, parsing from position 0; the parse result is not
     * checked.
     */
    public ElementNode(String line) {
        this.kind = 1;
        parseLine(0, line);
    }
}

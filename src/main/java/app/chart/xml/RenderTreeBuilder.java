/*
 * Builds a stack of cascade frames while elements are opened and closed, and keeps a group of
 * parallel per-frame stacks in step with it: decorations, word-break modes, backgrounds, vertical
 * alignment, revision and script trackers, counter layers and bidi levels. openElement resolves an
 * element's styles, adjusts image styles from wrapper frames and calls pushFrame. pushFrame
 * derives display, visibility, margins and inherited state, and pushes one entry per stack.
 * Non-empty elements also push a block layout onto the table context. popFrame undoes exactly one
 * pushFrame in reverse, so every push must be paired with one pop. insertGeneratedContent turns a
 * pseudo-element's "content" declaration into a synthetic frame, and flushPending replays a
 * deferred element or pseudo insertion.
 */
package app.chart.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import engine.BidiLevels;
import engine.Color;
import engine.CounterRegistry;
import engine.DateParser;
import engine.DateValue;
import engine.IntStack;
import engine.KeywordTable;
import engine.Lists;
import engine.ScopeCursor;
import engine.ScriptCode;
import engine.Stack;
import engine.TextBuffer;
import engine.Utils;
import engine.Arrays2;
import tracking.TrackerSet;

/**
 * Holds all per-document build state in public fields; the stacks below are indexed by frame, so
 * they must only be changed through pushFrame and popFrame.
 */
public final class RenderTreeBuilder {

    public StyleResolver styleResolver;
    public Hyphenator hyphenator;
    public FontContext fontContext;
    public String title;
    /**
     * When true, "text-decoration: none" clears inherited underline, line-through and colour in
     * pushFrame; when false, inherited decoration survives "none".
     */
    public boolean suppressDecoration;
    public HashMap attributeMap;
    public String baseUrl;
    public ArrayList pendingBoxes;
    /**
     * One DecorationState per open frame, pushed in pushFrame and popped in popFrame.
     */
    public Stack decorationStack;
    public Stack wordBreakStack;
    /**
     * Open frames, outermost first; getFrame(0) reads the last entry.
     */
    public ArrayList frames;
    public ArrayList floats;
    /**
     * Counter layers; pushFrame increments depth and re-pushes each layer's top, and popFrame
     * reverses both.
     */
    public CounterScope counterScope;
    public StyleStack backgroundStack;
    public StyleStack verticalAlignStack;
    public TextBuffer textStack;
    /**
     * pendingElement, pendingDepth and restartPending are consumed together by flushPending, which
     * resets all three.
     */
    public Element pendingElement;
    public BidiLevels bidiStack;
    public int pendingDepth;
    /**
     * Its blockStack receives one LayoutFlags per non-empty element in pushFrame, and popFrame
     * pops it under the same isEmpty test.
     */
    public TableContext tableContext;
    /**
     * Five parallel stacks: insertion and deletion revisions, plus three script-code int stacks
     * that default to 1024 when empty.
     */
    public TrackerSet counterTrackers;
    public boolean restartPending;
    public static final KeywordTable inlineTags = new KeywordTable(new String[]{"div", "li", "p", "h1", "h2", "h3", "h4", "h5", "h6", "center", "pre", "blockquote", "a", "b", "big", "em", "i", "s", "small", "strike", "strong", "sub", "sup", "tt", "u", "span", "font"});

    public final boolean isFrameStackEmpty() {
        return this.frames.size() == 0;
    }

    /**
     * Requires at least one open frame, because getFrame(0) returns null on an empty stack.
     */
    public final ComputedStyle currentStyle() {
        return getFrame(0).getStyle(0);
    }

    /**
     * flagged is set in pushFrame for root blocks and for body.
     */
    public final boolean isCurrentRoot() {
        return getFrame(0).flagged;
    }

    /**
     * depth holds the direction value that pushFrame takes from the nearest flagged frame, so this
     * tests that inherited direction against 2.
     */
    public final boolean isCurrentAbsolute() {
        return getFrame(0).depth == 2;
    }

    /**
     * Maps the writing-mode lookup result: 1 gives 1, 2 gives 2, and any other result gives 0. An
     * empty value also yields 0 without a lookup.
     */
    public final int getWritingMode() {
        String text = currentStyle().getText("writing-mode");
        if (!Utils.equalsText(text, "")) {
            int lookup = StyleUtils.WRITING_MODES.lookup(text);
            if (lookup != 1) {
                if (lookup == 2) {
                    return 2;
                }
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Does nothing unless a restart was requested. Otherwise it closes any open generated frame
     * (index 0 inserts nothing) and pops the current frame. It then reopens pendingElement without
     * applying counters, or re-inserts pseudo content at pendingDepth when no element is pending.
     * The pending fields are cleared only after the replay.
     */
    public final void flushPending() {
        if (!this.restartPending) {
            return;
        }
        getFrame(0);
        getCurrentFlow();
        insertGeneratedContent(0, false);
        popFrame();
        Element element = this.pendingElement;
        if (element != null) {
            openElement(element, false);
        } else {
            int i = this.pendingDepth;
            if (i != 0) {
                insertGeneratedContent(i, false);
            }
        }
        this.restartPending = false;
        this.pendingElement = null;
        this.pendingDepth = 0;
    }

    /**
     * Priority of the innermost frame, or 0 with no frames. insertGeneratedContent treats a
     * nonzero value as an open generated frame and compares it with the requested pseudo index.
     */
    public final int getCurrentFlow() {
        CascadeNode cascadeNode = getFrame(0);
        return cascadeNode != null ? cascadeNode.getPriority() : 0;
    }

    /**
     * Reverses one pushFrame. The table context is settled first, while the frame is still on the
     * stack, and frames.remove comes after applyBidi, which reads getFrame(0).
     */
    public final void popFrame() {
        ArrayList frames = this.frames;
        frames.size();
        // pushFrame pushed a block layout only for non-empty elements, so only those pop one here.
        if (!getCurrentElement().isEmpty()) {
            TableContext tableContext = this.tableContext;
            Stack blockStack = tableContext.blockStack;
            blockStack.size();
            // If the top record's layout is the current block state, the pending float frame is
            // popped. The top kind becomes 2 for a full-width float and 1 otherwise; without a
            // float it is 0.
            if (tableContext.top().layout == tableContext.topState()) {
                boolean fullWidth = tableContext.top().fullWidth;
                Stack stack = tableContext.floatStack;
                stack.pop();
                stack.size();
                tableContext.top().kind = fullWidth ? 2 : 1;
            } else {
                tableContext.top().kind = 0;
            }
            tableContext.top().closed = tableContext.top().open;
            // For an active block, the pending start and end margins merge into the top margin by
            // maximum, with the defined flags ORed. Example: pending 8 and 12 give 12; an existing
            // margin of 10 becomes max(10, 12) = 12.
            if (tableContext.topState().active) {
                tableContext.settle();
                double max = Math.max(tableContext.pendingStart.amount, tableContext.pendingEnd.amount);
                boolean z2 = tableContext.pendingStart.defined || tableContext.pendingEnd.defined;
                Length length3 = new Length(max, z2);
                if (tableContext.top().margin == null) {
                    tableContext.top().margin = length3;
                } else {
                    tableContext.top().margin = new Length(Math.max(tableContext.top().margin.amount, max), tableContext.top().margin.defined || z2);
                }
            }
            blockStack.pop();
            tableContext.dirty = true;
        }
        applyBidi(getFrame(0), false);
        // Only ordinary frames (flow 0) pop a resolver style; frames pushed by
        // insertGeneratedContent never went through the resolver.
        if (getCurrentFlow() == 0) {
            this.styleResolver.popStyle();
        }
        frames.remove(frames.size() - 1);
        TrackerSet trackerSet = this.counterTrackers;
        ((Stack) trackerSet.insertions).pop();
        ((Stack) trackerSet.deletions).pop();
        ((IntStack) trackerSet.primary).pop();
        ((IntStack) trackerSet.secondary).pop();
        ((IntStack) trackerSet.tertiary).pop();
        this.decorationStack.pop();
        this.wordBreakStack.pop();
        // The background stack is popped only when non-empty, while vertical-align always has this
        // frame's entry.
        Stack stack2 = this.backgroundStack.stack;
        if (stack2.size() != 0) {
            stack2.pop();
        }
        this.verticalAlignStack.stack.pop();
        // Pops the entry that pushFrame added to each counter layer, then lowers the scope depth,
        // so counter changes made inside the frame go away with it.
        CounterScope counterScope = this.counterScope;
        Iterator it = ((CounterRegistry) counterScope.registry).entries().iterator();
        while (true) {
            ScopeCursor scopeCursor = (ScopeCursor) it;
            if (!scopeCursor.walker.hasNext()) {
                break;
            }
            Stack stack3 = ((CounterLayer) scopeCursor.walker.next()).stack;
            stack3.pop();
            stack3.size();
        }
        counterScope.depth--;
    }

    public final int getDisplay() {
        return getFrame(0).display;
    }

    public final Element getCurrentElement() {
        return getFrame(0).source;
    }

    public final int getVisibility() {
        return getFrame(0).visibility;
    }

    // Depth 0 is the innermost open frame.
    public final CascadeNode getFrame(int i) {
        ArrayList arrayList = this.frames;
        int index = arrayList.size() - i - 1;
        if (index >= 0 && index < arrayList.size()) {
            return (CascadeNode) arrayList.get(index);
        }
        return null;
    }

    /**
     * Builds the element's counter operations: resets from counter-reset as kind 0, then
     * increments from counter-increment as kind 1. It then runs them in that order against the
     * counter scope. The shared EMPTY set is replaced by a fresh set before anything is added, so
     * EMPTY itself is never filled.
     */
    public final void applyCounters(ComputedStyle computedStyle) {
        int i2 = 0;
        CounterSet counterSet = CounterSet.EMPTY;
        Declaration declaration = computedStyle.declarations.getDeclaration("counter-reset");
        CounterSet counterSet2 = counterSet;
        if (declaration != null) {
            ArrayList parse = CounterSet.parse(declaration.value, 0);
            counterSet2 = parse.size() > 0 ? new CounterSet() : counterSet2;
            Iterator it = parse.iterator();
            while (it.hasNext()) {
                CounterEntry counterEntry = (CounterEntry) it.next();
                String str = counterEntry.name;
                CounterOperation counterOperation = new CounterOperation(0);
                counterOperation.name = str;
                counterOperation.value = counterEntry.value;
                Lists.add(counterSet2.operations, counterOperation);
            }
        }
        Declaration declaration2 = computedStyle.declarations.getDeclaration("counter-increment");
        if (declaration2 != null) {
            ArrayList parse2 = CounterSet.parse(declaration2.value, 1);
            // Only creates a new set if counter-reset did not already create one; increments are
            // appended after the resets in the same list.
            if (counterSet2 == counterSet && parse2.size() > 0) {
                counterSet2 = new CounterSet();
            }
            Iterator it2 = parse2.iterator();
            while (it2.hasNext()) {
                CounterEntry counterEntry2 = (CounterEntry) it2.next();
                String str2 = counterEntry2.name;
                CounterOperation counterOperation2 = new CounterOperation(1);
                counterOperation2.name = str2;
                counterOperation2.value = counterEntry2.value;
                Lists.add(counterSet2.operations, counterOperation2);
            }
        }
        ArrayList arrayList = counterSet2.operations;
        int size = arrayList.size();
        while (i2 < size) {
            Object obj = arrayList.get(i2);
            i2++;
            CounterOperation counterOperation3 = (CounterOperation) obj;
            CounterScope counterScope = this.counterScope;
            int i3 = counterOperation3.kind;
            if (i3 != 0) {
                // Increment, clamped to the int range
                CounterValue value = counterScope.counter(counterOperation3.name).value();
                // Summing in long avoids int wraparound. Example: 2147483640 + 20 = 2147483660,
                // which is clamped to 2147483647.
                long j = (long) value.value + counterOperation3.value;
                if (j > 2147483647L) {
                    j = 2147483647L;
                }
                if (j < -2147483648L) {
                    j = -2147483648L;
                }
                value.value = (int) j;
            } else {
                // Kind 0 operations set the counter to the parsed value instead of adding to it.
                counterScope.counter(counterOperation3.name).reset(counterOperation3.value);
            }
        }
    }

    /**
     * Opens a frame for the node. It derives flags, display, direction, layout and visibility,
     * then appends the node to frames. After that it pushes one entry onto every parallel stack,
     * reading getFrame(0), which is now this node. popFrame must later remove the same entries.
     */
    public final void pushFrame(CascadeNode cascadeNode) {
        Element element = cascadeNode.source;
        ArrayList arrayList = this.frames;
        if (arrayList.size() > 0) {
            getCurrentElement();
        }
        // A frame counts as enabled when the element has a child or non-empty text.
        cascadeNode.enabled = (element.firstChild() == null && element.text().length() <= 0) ? false : true;
        cascadeNode.flagged = DisplayTable.isRootBlock(element, cascadeNode.getStyle(0)) || "body".equals(element.getNodeName());
        // The display code comes from DISPLAY_CODES keyed by the first term of the display
        // declaration; a missing declaration or an unknown keyword gives 0.
        Declaration declaration = cascadeNode.getStyle(0).declarations.getDeclaration("display");
        int display;
        if (declaration != null) {
            HashMap displayCodes = DisplayTable.DISPLAY_CODES;
            StyleValue displayValue = declaration.value;
            if (displayCodes.containsKey(displayValue.first())) {
                display = (Integer) displayCodes.get(displayValue.first());
            } else {
                display = 0;
            }
        } else {
            display = 0;
        }
        cascadeNode.display = display;
        CascadeNode cascadeNode2;
        if (arrayList.size() > 0) {
            cascadeNode2 = (CascadeNode) androidx.activity.result.a_2.d(1, arrayList);
            // Parent links skip unflagged candidates by taking the candidate's own parent instead.
            if (!cascadeNode2.flagged) {
                cascadeNode2 = cascadeNode2.parent;
            }
        } else {
            cascadeNode2 = null;
        }
        cascadeNode.parent = cascadeNode2;
        // Flagged frames take depth from their own direction, others from the parent's. With
        // neither a flag nor a parent, depth keeps its prior value, whereas index always takes the
        // frame's own direction.
        if (cascadeNode.flagged) {
            cascadeNode.depth = StyleUtils.direction(cascadeNode.getStyle(0));
        } else if (cascadeNode2 != null) {
            cascadeNode.depth = StyleUtils.direction(cascadeNode2.getStyle(0));
        }
        cascadeNode.index = StyleUtils.direction(cascadeNode.getStyle(0));
        if (!element.isEmpty()) {
            // Computed before this node is added, so it is the enclosing frame's display, or 15
            // when this is the first frame.
            int parentDisplay = isFrameStackEmpty() ? 15 : getFrame(0).display;
            ComputedStyle baseStyle = cascadeNode.getStyle(0);
            TableContext tableContext = this.tableContext;
            // Adjusts the current block state's top and bottom edge codes before the new layout is
            // chosen. Body forces edgeTop to 1, overriding the 2 set just above.
            if (tableContext.topState().kind) {
                tableContext.topState().edgeTop = 2;
            }
            if ("body".equals(element.getNodeName())) {
                tableContext.topState().edgeTop = 1;
            }
            if (element.isOpenBlock() && !tableContext.topState().closed) {
                tableContext.topState().edgeBottom = tableContext.topState().open ? 1 : 0;
            }
            String nodeName = element.getNodeName();
            boolean equals = "td".equals(nodeName);
            Length length = Length.ZERO;
            LayoutFlags inlineLayout;
            // Chooses the block layout by tag and display: td/th, then display 13, table, caption,
            // ul/ol, li, and everything else.
            if (!equals && !"th".equals(nodeName)) {
                if (display == 13) {
                    // Display 13 uses border width plus padding as each side's inset. Example:
                    // border-left 1 and padding-left 4 give 5, flagged by whether the padding is a
                    // percentage.
                    double paddingValue = TableContext.paddingValue(baseStyle, "padding-left");
                    double borderValue = TableContext.borderValue(baseStyle, "border-left-width");
                    boolean isPercentage = TableContext.isPercentage(baseStyle, "padding-left");
                    Length length2 = new Length(borderValue + paddingValue, isPercentage);
                    double paddingValue2 = TableContext.paddingValue(baseStyle, "padding-right");
                    double borderValue2 = TableContext.borderValue(baseStyle, "border-right-width") + paddingValue2;
                    boolean isPercentage2 = TableContext.isPercentage(baseStyle, "padding-right");
                    Length length3 = new Length(borderValue2, isPercentage2);
                    Margin of8 = Margin.of(length2, 0, false);
                    Margin of9 = Margin.of(length3, 0, false);
                    Margin of10 = Margin.of(length, 2, false);
                    Margin of11 = Margin.of(length, 2, true);
                    inlineLayout = new LayoutFlags(of8, of9, of10, of11, element.getWritingOrder(), element.getSpacing(), true, true, true);
                } else if ("table".equals(nodeName)) {
                    double marginValue = TableContext.marginValue(baseStyle, "margin-left");
                    Margin of12 = Margin.of(new Length(marginValue, true), 0, false);
                    double marginValue2 = TableContext.marginValue(baseStyle, "margin-right");
                    Margin of13 = Margin.of(new Length(marginValue2, true), 0, false);
                    double marginValue3 = TableContext.marginValue(baseStyle, "margin-top");
                    // Unset top and bottom margins keep their value but are marked undefined; they
                    // carry the current block's edgeTop and edgeBottom codes.
                    boolean isUnset = Arrays2.isUnset(marginValue3);
                    Margin of14 = Margin.of(new Length(marginValue3, !isUnset), tableContext.topState().edgeTop, true);
                    double marginValue4 = TableContext.marginValue(baseStyle, "margin-bottom");
                    boolean isUnset2 = Arrays2.isUnset(marginValue4);
                    Margin of15 = Margin.of(new Length(marginValue4, !isUnset2), tableContext.topState().edgeBottom, true);
                    inlineLayout = new LayoutFlags(of12, of13, of14, of15, element.getWritingOrder(), element.getSpacing(), true, tableContext.topState().snap, false);
                } else if ("caption".equals(nodeName)) {
                    double marginValue5 = TableContext.marginValue(baseStyle, "margin-left");
                    Margin of16 = Margin.of(new Length(marginValue5, true), 2, false);
                    double marginValue6 = TableContext.marginValue(baseStyle, "margin-right");
                    Margin of17 = Margin.of(new Length(marginValue6, true), 2, false);
                    double marginValue7 = TableContext.marginValue(baseStyle, "margin-top");
                    boolean isUnset3 = Arrays2.isUnset(marginValue7);
                    Margin of18 = Margin.of(new Length(marginValue7, !isUnset3), 2, true);
                    double marginValue8 = TableContext.marginValue(baseStyle, "margin-bottom");
                    boolean isUnset4 = Arrays2.isUnset(marginValue8);
                    Margin of19 = Margin.of(new Length(marginValue8, !isUnset4), 2, true);
                    inlineLayout = new LayoutFlags(of16, of17, of18, of19, element.getWritingOrder(), element.getSpacing(), true, tableContext.topState().snap, true);
                } else if (!"ul".equals(nodeName) && !"ol".equals(nodeName)) {
                    if ("li".equals(nodeName)) {
                        // List items and other elements share one rule: display 1 through 7, 9, 10
                        // and 15 use inlineLayout, and any other code uses blockLayout.
                        if (display != 9 && display != 10 && display != 15) {
                            switch (display) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    inlineLayout = tableContext.inlineLayout(element, baseStyle);
                                    break;
                                default:
                                    inlineLayout = tableContext.blockLayout(element);
                                    break;
                            }
                        } else {
                            inlineLayout = tableContext.inlineLayout(element, baseStyle);
                        }
                        // A list item with a target always gets edgeTop 2 on its layout.
                        if (element.getTarget() != null) {
                            inlineLayout.edgeTop = 2;
                        }
                    } else if (display != 9 && display != 10 && display != 15) {
                        switch (display) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                inlineLayout = tableContext.inlineLayout(element, baseStyle);
                                break;
                            default:
                                inlineLayout = tableContext.blockLayout(element);
                                break;
                        }
                    } else {
                        inlineLayout = tableContext.inlineLayout(element, baseStyle);
                    }
                } else if (display != 0 && display != 8 && display != 13 && display != 12 && display != 11 && display != 14) {
                    inlineLayout = tableContext.inlineLayout(element, baseStyle);
                } else {
                    Margin of20 = Margin.of(length, 0, false);
                    Margin of21 = Margin.of(length, 0, false);
                    Length topLength;
                    if (display == 0) {
                        double computeMargin = tableContext.computeMargin("margin-top", element, baseStyle);
                        boolean hasMarginTop = baseStyle.declarations.getDeclaration("margin-top") != null;
                        topLength = new Length(computeMargin, hasMarginTop);
                    } else {
                        topLength = length;
                    }
                    Margin of22 = Margin.of(topLength, tableContext.topState().edgeTop, false);
                    Margin of23 = Margin.of(length, tableContext.topState().edgeBottom, false);
                    inlineLayout = new LayoutFlags(of20, of21, of22, of23, element.getWritingOrder(), element.getSpacing(), true, tableContext.topState().snap, true);
                }
            } else {
                Margin of24 = Margin.of(length, 2, true);
                Margin of25 = Margin.of(length, 2, false);
                // Table cells use zero-length margins; the top margin takes the second variant
                // when the table mode is not 2 and the cell is floated.
                Margin of26 = tableContext.mode != 2 && element.isFloated() ? of25 : of24;
                inlineLayout = new LayoutFlags(of25, of25, of26, of24, element.getWritingOrder(), element.getSpacing(), true, true, true);
            }
            tableContext.top().margin = null;
            // Only non-floated elements with display 1 mark the new block active, which popFrame
            // later uses to merge pending margins.
            inlineLayout.active = !element.isFloated() && display == 1;
            boolean floating;
            // Only a table with display 5 and float left or right counts as floating; it gets a
            // FloatFrame that popFrame pops when the block closes.
            if ("table".equals(nodeName) && display == 5) {
                Declaration declaration2 = baseStyle.declarations.getDeclaration("float");
                if (declaration2 != null) {
                    StyleValue floatValue = declaration2.value;
                    floating = floatValue.matches(Term.LEFT) || floatValue.matches(Term.RIGHT);
                } else {
                    floating = false;
                }
            } else {
                floating = false;
            }
            // A floated element that is not such a table forces edgeTop 2, unless it is a
            // target-less li with display 0 inside a non-zero parent display.
            if (element.isFloated() && !floating && (element.getTarget() != null || !"li".equals(element.getNodeName()) || display != 0 || parentDisplay == 0)) {
                tableContext.topState().edgeTop = 2;
            }
            if (element.isOpenBlock()) {
                if ("li".equals(element.getNodeName()) && parentDisplay == 0) {
                    tableContext.topState().edgeTop = 2;
                } else {
                    tableContext.topState().edgeBottom = 1;
                }
            }
            if (floating) {
                Declaration declaration3 = baseStyle.declarations.getDeclaration("width");
                // The float is marked full width only when width matches exactly 100%.
                boolean fullWidth = declaration3 != null && declaration3.value.matches(new PercentValue(100.0d));
                FloatFrame floatFrame = new FloatFrame(inlineLayout, fullWidth);
                tableContext.floatStack.push(floatFrame);
            }
            if (element.isFixed()) {
                inlineLayout.edgeBottom = 2;
            }
            // Pushed under the same isEmpty test that popFrame uses, so the block stack stays
            // one-to-one with non-empty frames.
            tableContext.blockStack.push(inlineLayout);
            tableContext.dirty = true;
        }
        int visibility;
        // Visibility starts from the enclosing frame, or 0 for the first frame. Display 15 forces
        // 2, and once 2 the element's own visibility declaration is ignored.
        if (arrayList.size() != 0) {
            visibility = getVisibility();
        } else {
            visibility = 0;
        }
        if (visibility != 2 && cascadeNode.display == 15) {
            visibility = 2;
        }
        if (visibility != 2) {
            Declaration declaration4 = cascadeNode.getStyle(0).declarations.getDeclaration("visibility");
            if (declaration4 != null) {
                // Hidden and collapse give 1, visible resets to 0, and any other keyword keeps the
                // inherited value.
                if (!declaration4.value.matches(Term.COLLAPSE) && !declaration4.value.matches(Term.HIDDEN)) {
                    if (declaration4.value.matches(Term.VISIBLE)) {
                        visibility = 0;
                    }
                } else {
                    visibility = 1;
                }
            }
        }
        cascadeNode.visibility = visibility;
        double width = cascadeNode.getStyle(0).number("width");
        double minWidth = cascadeNode.getStyle(0).number("min-width");
        double height = cascadeNode.getStyle(0).number("height");
        double minHeight = cascadeNode.getStyle(0).number("min-height");
        // A size is stored only when both the larger of min-width and width and the larger of
        // min-height and height are present. Example: width 200 and min-width 250 give 250.
        double max = Math.max(minWidth, width);
        double max2 = Math.max(minHeight, height);
        if (!Arrays2.isAbsent(max) && !Arrays2.isAbsent(max2)) {
            cascadeNode.context = new Size(max, max2);
        }
        ComputedStyle style = cascadeNode.getStyle(0);
        TrackerSet trackerSet = this.counterTrackers;
        IntStack intStack = (IntStack) trackerSet.primary;
        // Each script stack inherits its current top, or 1024 when empty, so one value is pushed
        // per frame even without a lang attribute.
        int peek = intStack.size != 0 ? intStack.peek() : 1024;
        IntStack intStack2 = (IntStack) trackerSet.secondary;
        int peek2 = intStack2.size != 0 ? intStack2.peek() : 1024;
        IntStack intStack3 = (IntStack) trackerSet.tertiary;
        int peek3 = intStack3.size != 0 ? intStack3.peek() : 1024;
        String attr = element.getAttr("lang");
        if (Utils.hasText(attr)) {
            // 127 means no script matched the language tag
            int script;
            // A primary-language hit gives 7180 directly; otherwise the full tag is searched, then
            // its region.
            if (LanguageTags.PRIMARY.lookup(Utils.primaryLanguage(attr)) != 0) {
                script = 7180;
            } else {
                script = 127;
            }
            if (script == 127) {
                script = ScriptCode.find(attr, true);
                if (script == 127) {
                    script = ScriptCode.find(Utils.languageRegion(attr), false);
                }
            }
            if (script != 127) {
                // A found script replaces the secondary value when direction is 2; otherwise it
                // replaces both the primary and tertiary values.
                if (StyleUtils.direction(style) == 2) {
                    peek2 = script;
                } else {
                    peek = script;
                    peek3 = peek;
                }
            }
        }
        ((IntStack) trackerSet.primary).push(peek);
        ((IntStack) trackerSet.secondary).push(peek2);
        ((IntStack) trackerSet.tertiary).push(peek3);
        // An ins element starts a new insertion revision (kind 0) from its cite and parsed
        // datetime; any other element re-pushes the enclosing revision or null. Deletions follow
        // the same rule below with kind 1.
        boolean isInsertion = "ins".equals(element.getNodeName());
        Stack stack = (Stack) trackerSet.insertions;
        Revision revision;
        if (isInsertion) {
            String attr2 = element.getAttr("cite", "");
            DateValue parse = DateParser.parse(element.getAttr("datetime", ""));
            revision = new Revision(0, attr2, parse);
        } else {
            revision = stack.size() != 0 ? (Revision) stack.peek() : null;
        }
        stack.push(revision);
        boolean isDeletion = "del".equals(element.getNodeName());
        Stack stack3 = (Stack) trackerSet.deletions;
        Revision revision3;
        if (isDeletion) {
            String attr3 = element.getAttr("cite", "");
            DateValue parse2 = DateParser.parse(element.getAttr("datetime", ""));
            revision3 = new Revision(1, attr3, parse2);
        } else {
            revision3 = stack3.size() != 0 ? (Revision) stack3.peek() : null;
        }
        stack3.push(revision3);
        // From here on getFrame(0) is the new node, which applyBidi and the stacks below depend
        // on.
        Lists.add(arrayList, cascadeNode);
        applyBidi(getFrame(0), true);
        Stack decorations = this.decorationStack;
        // Floated elements and the first frame start from a fresh DecorationState instead of
        // inheriting the enclosing one.
        DecorationState decorationState = decorations.size() > 0 && getFrame(0).getStyle(0).declarations.getDeclaration("float") == null ? (DecorationState) decorations.peek() : new DecorationState();
        ComputedStyle style2 = getFrame(0).getStyle(0);
        byte underline = decorationState.underline;
        byte overline = -1;
        // An inherited underline of 0 becomes -1, while overline starts at -1 and takes any
        // nonzero inherited value. Example: inherited (0, 1) yields (-1, 1).
        if (underline == 0) {
            underline = -1;
        }
        byte inheritedOverline = decorationState.overline;
        if (inheritedOverline != 0) {
            overline = inheritedOverline;
        }
        Declaration decorationDeclaration = style2.declarations.getDeclaration("text-decoration");
        TextDecoration from;
        if (decorationDeclaration != null) {
            StyleValue decorationValue = decorationDeclaration.value;
            from = decorationValue instanceof TextDecoration ? (TextDecoration) decorationValue : null;
        } else {
            from = null;
        }
        Color color = decorationState.color;
        if (from != null) {
            // A lone "none" clears colour and both lines only when suppressDecoration is set;
            // otherwise the inherited state passes through.
            if (from.termCount() == 1 && from.first().matches(Term.NONE)) {
                if (this.suppressDecoration) {
                    color = null;
                    underline = 0;
                    overline = 0;
                }
            } else {
                // Underline takes its colour from the first term of this element's own color
                // declaration, or null when that is not a ColorValue.
                if (from.contains(Term.UNDERLINE)) {
                    Declaration colorDeclaration = style2.declarations.getDeclaration("color");
                    ColorValue colorValue;
                    if (colorDeclaration != null) {
                        Term first = colorDeclaration.value.first();
                        colorValue = first instanceof ColorValue ? (ColorValue) first : null;
                    } else {
                        colorValue = null;
                    }
                    color = colorValue != null ? colorValue.color : null;
                    underline = 1;
                }
                // Line-through is recorded in the overline field.
                if (from.contains(Term.LINE_THROUGH)) {
                    overline = 1;
                }
            }
        }
        DecorationState decorationState2 = new DecorationState();
        decorationState2.underline = underline;
        decorationState2.overline = overline;
        decorationState2.color = color;
        decorations.push(decorationState2);
        boolean z = getFrame(0).flagged;
        Stack wordBreaks = this.wordBreakStack;
        // Flagged frames reset to STANDARD_MODE; others push their own mode, or the enclosing mode
        // when theirs inherits.
        if (z) {
            wordBreaks.push(WordBreakMode.STANDARD_MODE);
        } else {
            WordBreakMode from2 = WordBreakMode.from(getFrame(0).getStyle(0));
            wordBreaks.push(from2.inherits && wordBreaks.size() > 0 ? (WordBreakMode) wordBreaks.peek() : from2);
        }
        CascadeNode frame = getFrame(0);
        StyleStack styleStack = this.backgroundStack;
        if (frame != null) {
            Declaration backgroundDeclaration = frame.getStyle(0).declarations.getDeclaration("background-color");
            ValueDeclaration background = backgroundDeclaration instanceof ValueDeclaration ? (ValueDeclaration) backgroundDeclaration : null;
            // A transparent background counts as no background.
            if (background != null && background.value.matches(Term.TRANSPARENT)) {
                background = null;
            }
            Node node = frame.source;
            boolean canvas = "html".equals(node.getNodeName()) || "body".equals(node.getNodeName());
            ValueDeclaration inheritedColor = styleStack.top().backgroundColor;
            ValueDeclaration layer = styleStack.top().backgroundLayer;
            // A non-canvas element with its own background keeps it as the colour when flagged,
            // clearing the layer. Otherwise its background becomes the layer and the colour stays
            // inherited. html and body always inherit the colour.
            if (!canvas && background != null) {
                if (frame.flagged) {
                    layer = null;
                } else {
                    layer = background;
                    background = inheritedColor;
                }
            } else {
                background = inheritedColor;
            }
            BackgroundState top = styleStack.top();
            int frameDisplay = frame.display;
            // Body and display codes 5 and 13 mark the background state as inset.
            boolean inset = "body".equals(node.getNodeName()) || frameDisplay == 5 || frameDisplay == 13;
            BackgroundState backgroundState = new BackgroundState(background, layer, canvas, top, inset);
            styleStack.stack.push(backgroundState);
        }
        boolean flagged = cascadeNode.flagged;
        Stack stack7 = this.verticalAlignStack.stack;
        StyleValue alignValue;
        // Flagged frames push a null alignment; others use their own vertical-align value, or
        // inherit the enclosing one when none is declared.
        if (!flagged) {
            Declaration alignDeclaration = cascadeNode.getStyle(0).declarations.getDeclaration("vertical-align");
            Declaration typedAlign = alignDeclaration instanceof ValueDeclaration ? (ValueDeclaration) alignDeclaration : null;
            if (typedAlign != null) {
                alignValue = typedAlign.value;
            } else {
                alignValue = null;
            }
            if (alignValue == null && stack7.size() > 0) {
                alignValue = ((VerticalAlign) stack7.peek()).value;
            }
        } else {
            alignValue = null;
        }
        VerticalAlign verticalAlign = new VerticalAlign();
        verticalAlign.value = alignValue;
        stack7.push(verticalAlign);
        CounterScope counterScope = this.counterScope;
        // Each counter layer re-pushes its current top so it holds one entry per open frame, which
        // popFrame removes.
        counterScope.depth++;
        Iterator it = ((CounterRegistry) counterScope.registry).entries().iterator();
        while (true) {
            ScopeCursor scopeCursor = (ScopeCursor) it;
            if (!scopeCursor.walker.hasNext()) {
                return;
            }
            Stack stack8 = ((CounterLayer) scopeCursor.walker.next()).stack;
            stack8.size();
            stack8.push(stack8.peek());
        }
    }

    /**
     * Resolves the element's styles; slot 0 is the element style, and slots 1 and 2 become the
     * pending node's before and after styles. The flag decides whether counter-reset and
     * counter-increment run, which flushPending avoids when replaying.
     */
    public final void openElement(Element element, boolean z) {
        StyleResolver styleResolver = this.styleResolver;
        styleResolver.resolve(element, null);
        ComputedStyle firstMatch = styleResolver.styleAt(0);
        if ("img".equals(element.getNodeName())) {
            CascadeNode frame = getFrame(0);
            // A bare link wrapper is skipped so that the check below looks at the frame outside
            // it.
            if (frame != null && ("a".equals(frame.source.getNodeName()) && frame.source.isBare())) {
                frame = getFrame(1);
            }
            if (frame != null && ("span".equals(frame.source.getNodeName()) && frame.source.isBare())) {
                Declaration declaration = frame.getStyle(0).declarations.getDeclaration("position");
                // When an image sits in a bare absolutely positioned span, the span's position,
                // z-index, left and some margins are copied onto the image style.
                if (declaration != null && declaration.value.matches(Term.ABSOLUTE)) {
                    StyleOverride styleOverride = new StyleOverride(firstMatch);
                    styleOverride.add(declaration);
                    styleOverride.add(frame.getStyle(0).declarations.getDeclaration("z-index"));
                    styleOverride.add(frame.getStyle(0).declarations.getDeclaration("margin-left"));
                    styleOverride.add(frame.getStyle(0).declarations.getDeclaration("margin-right"));
                    styleOverride.add(frame.getStyle(0).declarations.getDeclaration("margin-top"));
                    styleOverride.add(frame.getStyle(0).declarations.getDeclaration("left"));
                    firstMatch = styleOverride.build();
                }
            }
            if (firstMatch.declarations.getDeclaration("float") == null) {
                // Inherit a float from enclosing single-child wrappers
                Declaration declaration2 = null;
                // Walks from the innermost open frame outward, stopping at the third frame or at
                // the first frame with more than one child. Example: frames [html, body,
                // div(float:left), a] check a, then div, and the div's float is used.
                for (int size = this.frames.size() - 1; size >= 2; size--) {
                    CascadeNode cascadeNode = (CascadeNode) this.frames.get(size);
                    if (cascadeNode.source.children().length > 1) {
                        break;
                    }
                    declaration2 = cascadeNode.getStyle(0).declarations.getDeclaration("float");
                    if (declaration2 != null) {
                        break;
                    }
                }
                if (declaration2 != null) {
                    StyleOverride styleOverride2 = new StyleOverride(0);
                    styleOverride2.declarations = firstMatch.declarations;
                    styleOverride2.addFloat(declaration2);
                    firstMatch = styleOverride2.build();
                }
            }
        }
        ComputedStyle styleAt = styleResolver.styleAt(1);
        ComputedStyle styleAt2 = styleResolver.styleAt(2);
        PendingNode pendingNode = new PendingNode(element, firstMatch);
        pendingNode.before = styleAt;
        pendingNode.after = styleAt2;
        pushFrame(pendingNode);
        if (z) {
            applyCounters(firstMatch);
        }
        // Result unused; the frame is already open when pushFrame returns.
        getCurrentFlow();
    }

    /**
     * Only acts for unicode-bidi: isolate on non-flagged frames. Opening pushes 1 when the frame's
     * own direction index is 2, otherwise 0. Closing adjusts the levels through set(depth - 1).
     */
    public final void applyBidi(CascadeNode cascadeNode, boolean z) {
        ComputedStyle style = cascadeNode.getStyle(0);
        boolean z2 = cascadeNode.flagged;
        if (style != null) {
            Declaration declaration = style.declarations.getDeclaration("unicode-bidi");
            if (declaration != null && declaration.value.matches(Term.ISOLATE) && !z2) {
                BidiLevels bidiLevels = this.bidiStack;
                if (z) {
                    if (cascadeNode.index == 2) {
                        bidiLevels.push(1);
                        return;
                    }
                    bidiLevels.push(0);
                    return;
                }
                bidiLevels.set(bidiLevels.depth - 1);
            }
        }
    }

    public final boolean insertGeneratedContent(int i, boolean z) {
        // Any generated frame already open is closed first, so at most one generated frame sits on
        // top of an element.
        if (getCurrentFlow() != 0) {
            popFrame();
        }
        CascadeNode cascadeNode = getFrame(0);
        // Index 0 requests no content and only closes the open generated frame.
        if (i != 0) {
            ComputedStyle style = getFrame(0).getStyle(i);
            Declaration declaration = style.declarations.getDeclaration("content");
            ContentList contentList = null;
            if (declaration != null) {
                ArrayList arrayList = new ArrayList<>();
                int i2 = 0;
                for (int i3 = 0; i3 < declaration.value.termCount(); i3++) {
                    Term term = declaration.value.terms.get(i3);
                    int kind = term.kind;
                    // Keywords normal, none, open-quote and close-quote become empty text; any
                    // other keyword rejects the whole declaration.
                    if (kind == 0) {
                        if (term.matches(Term.NORMAL) || term.matches(Term.CONTENT_NONE) || term.matches(Term.OPEN_QUOTE) || term.matches(Term.CLOSE_QUOTE)) {
                            Lists.add(arrayList, new TextContent(""));
                        } else {
                            i2 = 1;
                        }
                    } else if (kind == 1) {
                        String str = ((QuotedLiteral) term).literal;
                        Lists.add(arrayList, new TextContent(str));
                    } else if (kind == 6) {
                        Lists.add(arrayList, new TextContent(""));
                    } else if (kind == 9) {
                        FunctionTerm functionTerm = (FunctionTerm) term;
                        KeywordTable keywordTable2 = ContentList.KEYWORDS;
                        String str2 = functionTerm.name;
                        int lookup = keywordTable2.lookup(str2);
                        TermList termList = functionTerm.args;
                        ContentItem contentItem = null;
                        if (lookup == 0) {
                            Term first;
                            // attr(name) with one keyword argument becomes an attribute-read item
                            // using the lowercased name.
                            if ("attr".equals(str2) && termList.items.size() == 1 && (first = termList.get(0)).kind == 0) {
                                String attributeName = ((Keyword) first).keyword.toLowerCase();
                                TextContent textContent = new TextContent();
                                textContent.attribute = attributeName;
                                contentItem = textContent;
                            }
                        } else if (lookup == 1) {
                            if ("counter".equals(str2) && CounterFunctions.isValid(termList)) {
                                ArrayList items = termList.items;
                                // counter accepts 1 or 3 items with a keyword name, and the third
                                // item must also be a keyword.
                                if (items.size() == 1 || items.size() == 3) {
                                    Term first = termList.get(0);
                                    String counterName = first.kind == 0 ? ((Keyword) first).keyword : null;
                                    if (counterName != null && (items.size() != 3 || termList.get(2).kind == 0)) {
                                        contentItem = new CounterContent(counterName);
                                    }
                                }
                            }
                        } else if (lookup == 2) {
                            if ("counters".equals(str2) && CounterFunctions.isValid(termList)) {
                                ArrayList items = termList.items;
                                // counters needs 3 or 5 items, a keyword name and a quoted
                                // separator in item 2; for 5 items, item 4 must be a keyword.
                                if (items.size() == 3 || items.size() == 5) {
                                    Term first = termList.get(0);
                                    String counterName = first.kind == 0 ? ((Keyword) first).keyword : null;
                                    if (counterName != null) {
                                        Term term2 = termList.get(2);
                                        if (term2.kind == 1) {
                                            QuotedLiteral separator = (QuotedLiteral) term2;
                                            if (items.size() != 5 || termList.get(4).kind == 0) {
                                                CountersContent countersContent = new CountersContent(counterName);
                                                contentItem = countersContent;
                                                countersContent.separator = separator.literal;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (contentItem != null) {
                            Lists.add(arrayList, contentItem);
                        } else {
                            i2 = 1;
                        }
                    } else {
                        i2 = 1;
                    }
                    // Any unsupported term clears what was collected and stops. Example: content:
                    // "x" foo gives an empty list, so no frame is created.
                    if (i2 != 0) {
                        arrayList.clear();
                        break;
                    }
                }
                if (i2 == 0 && arrayList.size() != 0) {
                    ContentItem[] items = (ContentItem[]) arrayList.toArray(new ContentItem[0]);
                    contentList = new ContentList();
                    contentList.items = items;
                }
            }
            if (contentList != null) {
                // Content is wrapped in a synthetic span frame tagged with the pseudo index, so
                // popFrame skips the resolver for it.
                SyntheticElement syntheticElement = new SyntheticElement("span", true);
                GeneratedNode generatedNode = new GeneratedNode(syntheticElement, style);
                generatedNode.pseudo = i;
                generatedNode.content = contentList;
                pushFrame(generatedNode);
                // A generated frame with visibility 2 is removed immediately. Otherwise, when
                // requested, its counters run and the element's frame captured above is marked
                // enabled.
                if (getFrame(0).visibility == 2) {
                    popFrame();
                } else if (z) {
                    applyCounters(style);
                    cascadeNode.enabled = true;
                }
            }
        }
        // True when the innermost frame's flow equals the requested index. For index 0 this means
        // no generated frame is open; otherwise it means the generated frame was kept.
        return getCurrentFlow() == i;
    }

}

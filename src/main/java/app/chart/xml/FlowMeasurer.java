/*
 * Decides whether a text frame can be sized without a full layout pass and, if so, measures it and
 * returns its width and height range as a SizeRange. A chain of frame-level checks comes first,
 * then a nested scan over paragraphs, spans and the inline nodes of their inline objects; any
 * blocking case clears the frame's fast layout and returns null. The scan also accumulates three
 * instance flags (multiRun, hasMarker, needsRelayout) that together decide whether the fast path
 * is allowed. On success each paragraph becomes a ParagraphItem, a LineBreaker is stepped to
 * completion over them, and its lines are summed per line and maxed across lines to form the
 * result.
 */
package app.chart.xml;

import engine.AttributeSet;
import engine.ListUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FlowMeasurer {
    /**
     * Set during measure when a span has length greater than one; fast measuring is refused only
     * when this is set together with hasMarker or needsRelayout.
     */
    public boolean multiRun;
    /**
     * Set when an auto-indenting parent contains an inline node of type 10754.
     */
    public boolean hasMarker;
    /**
     * Set when an inline node requests any feature tag or belongs to shaping class 3; once it is
     * true the feature computation is skipped for later nodes.
     */
    public boolean needsRelayout;
    /**
     * The ParagraphItems built by the last successful scan, one per paragraph, which the line
     * breaker was given.
     */
    public ArrayList lines;
    /**
     * Breaker whose lines are read back to compute the returned sizes; it is only replaced once
     * the frame has passed every check.
     */
    public LineBreaker lineBreaker;

    /**
     * Returns null in three cases: the format is not measurable, the fast path is refused, or the
     * line breaker fails. Only the last two call clearFastLayout first.
     */
    public final SizeRange measure(TextFrame n) {
        boolean canUseFast;
        // This early return leaves the frame's fast-layout state untouched, unlike the later null
        // returns.
        if (!((BlockFormat) n.format).measurable) {
            return null;
        }

        if (n.requiresFullLayout()) {
            canUseFast = false;
        } else if (n.getSettings().layoutMode == 50 || n.getSettings().layoutMode == 51) {
            canUseFast = false;
        } else if (!((BlockFormat) n.format).wrapText) {
            canUseFast = false;
        } else if ((((BlockFormat) n.format).width.isPercent() || ((BlockFormat) n.format).width.isRelative())
                && ((ParagraphSource) ((ParagraphNode) n.firstChild).source).getPosition().getAlignment() == 2048) {
            canUseFast = false;
        } else if (((BlockFormat) n.format).rotated) {
            canUseFast = false;
        } else if (n.hasLinkedFrame() && n.getLinkedFrame().requiresFullLayout()) {
            canUseFast = false;
        } else {
            // The fast path needs every span and inline object of the frame to be simple
            boolean blocked = false;
            ParagraphNode run = (ParagraphNode) n.firstChild;
            // The label lets any blocking condition leave all three nested loops with one break.
            scan:
            while (run != null) {
                SpanNode layer = (SpanNode) run.firstChild;
                while (layer != null) {
                    // Spans whose source is empty are skipped entirely, so their children are
                    // never checked.
                    if (((SpanSource) layer.source).isEmpty()) {
                        layer = (SpanNode) layer.next;
                        continue;
                    }
                    // A zero or negative length blocks; a length greater than one is allowed but
                    // marks the frame as multi-run.
                    if (layer.length <= 0) {
                        blocked = true;
                        break scan;
                    }
                    if (layer.length > 1) {
                        this.multiRun = true;
                    }
                    SpanFormat style = (SpanFormat) layer.format;
                    // Only inline, non-floating spans whose wrapType is not one of the listed
                    // values may go through the fast path.
                    if (!style.inline || style.floating || style.wrapType == 1 || style.wrapType == 7
                            || style.wrapType == 3 || style.wrapType == 4 || style.wrapType == 5) {
                        blocked = true;
                        break scan;
                    }

                    LayoutNode child = layer.firstChild;
                    while (child != null) {
                        if (child.getLayoutType() == 4) {
                            // A nested frame still holding Integer.MIN_VALUE as its cached width
                            // blocks measuring.
                            if (((TextFrame) child).getCachedWidth() == Integer.MIN_VALUE) {
                                blocked = true;
                                break scan;
                            }
                        } else if (child.getLayoutType() == 32) {
                            // Child nodes of layout type 32 are treated as inline objects, and
                            // each of their inline nodes is inspected.
                            InlineObject groupChild = (InlineObject) child;
                            boolean hasIndent = false;
                            if (((ObjectFormat) groupChild.format).hasLayoutSettings()) {
                                LayoutSettings childSettings = ((ObjectFormat) groupChild.format).getLayoutSettings();
                                // Either a hanging indent of 1 or any nonzero first-line indent
                                // blocks the object.
                                if (childSettings.hangingIndent == 1 || childSettings.firstLineIndent != 0) {
                                    hasIndent = true;
                                }
                            }
                            // Starts as blocked and is cleared only if the inline scan runs to its
                            // end without stopping and no end mark is found afterwards.
                            boolean childBlocked = true;
                            if (!hasIndent) {
                                ParentBox parent = groupChild.parent;
                                boolean autoIndent = (parent != null && parent.isAutoIndent());
                                boolean hasDefinedMargins = false;
                                // Any nonzero margin value counts, and it only matters for node
                                // type 12803 with a subtype other than 5121.
                                int[] bounds = ((ObjectFormat) groupChild.format).getMargins().toArray();
                                for (int b : bounds) {
                                    if (b != 0) {
                                        hasDefinedMargins = true;
                                        break;
                                    }
                                }
                                // When this holds, any complex-script inline node stops the scan.
                                boolean unicodeBidi = groupChild.getSettings().legacyLayout
                                        || groupChild.getSettings().compatibilityLevel >= 14;
                                // Stopping at the node after lastInline makes the range inclusive,
                                // from firstInline through lastInline; a null next ends it too.
                                InlineNode afterLast = (InlineNode) groupChild.lastInline.next;
                                InlineNode inlineNode = groupChild.firstInline;
                                boolean continueScanning = true;
                                while (inlineNode != null && inlineNode != afterLast) {
                                    if ((inlineNode.getNodeType() == 12803 && ((inlineNode.getSubType() != 5121 && hasDefinedMargins) || (TextRun) inlineNode instanceof SpecialRun)) ||
                                        (unicodeBidi && inlineNode.isComplexScript())) {
                                        continueScanning = false;
                                        break;
                                    }
                                    if (inlineNode.getNodeType() == 25604) {
                                        // Fields of type 4 stop the scan, as do locked or nested
                                        // field ranges and dirty fields that already have a
                                        // non-empty result.
                                        if (FieldHelper.getFieldType(inlineNode) == 4) {
                                            continueScanning = false;
                                            break;
                                        }
                                        FieldChar fldChar = (FieldChar) inlineNode;
                                        FieldRange fldBounds = fldChar.bounds;
                                        if (fldBounds.isLocked() || fldBounds instanceof NestedFieldRange) {
                                            continueScanning = false;
                                            break;
                                        }
                                        if (!fldChar.getField().getResult().isEmpty() && fldBounds.isDirty()) {
                                            continueScanning = false;
                                            break;
                                        }
                                    }
                                    // Symbol nodes with char code 70 or 83 stop the scan.
                                    if ((inlineNode.getNodeType() == 0) && (inlineNode instanceof SymbolNode)) {
                                        int arg = ((SymbolNode) inlineNode).getCharCode();
                                        if (arg == 70 || arg == 83) {
                                            continueScanning = false;
                                            break;
                                        }
                                    }
                                    // Inline shapes, inline frames, runs with active effects and,
                                    // when annotations are tracked, annotated annotation nodes
                                    // each stop the scan.
                                    if (inlineNode instanceof InlineShape || inlineNode instanceof InlineFrame || inlineNode.props.getEffects().isActive() ||
                                        (groupChild.getSettings().trackAnnotations && NodeTypes.isAnnotationType(inlineNode.getNodeType()) && inlineNode.isAnnotated())) {
                                        continueScanning = false;
                                        break;
                                    }
                                    if (autoIndent && inlineNode.getNodeType() == 10754) {
                                        this.hasMarker = true;
                                    }
                                    if (!this.needsRelayout) {
                                        RunProperties textProps = inlineNode.props;
                                        FeatureTable rules = FontFeatures.DEFAULT;
                                        // OpenType feature tags requested by the run
                                        ArrayList featureTags = new ArrayList(4);
                                        // Adds the kerning-related tag only if a minimum size is
                                        // set and the font is at least that size; for example, a
                                        // minimum of 12 with font size 11 adds nothing.
                                        if (textProps.kerningMinSize != 0 && textProps.kerningMinSize <= textProps.fontSize()) {
                                            ListUtil.add(featureTags, 1801810542);
                                        }
                                        int lt = textProps.numberSpacing;
                                        if (lt == 1) {
                                            ListUtil.add(featureTags, 1886287213);
                                        } else if (lt == 2) {
                                            ListUtil.add(featureTags, 1953396077);
                                        }
                                        int rt = textProps.numberForm;
                                        if (rt == 1) {
                                            ListUtil.add(featureTags, 1819178349);
                                        } else if (rt == 2) {
                                            ListUtil.add(featureTags, 1869509997);
                                        }
                                        HashMap rules2 = FontFeatures.LIGATURE_TAGS;
                                        Iterator rIter = rules2.keySet().iterator();
                                        while (rIter.hasNext()) {
                                            Integer rk = (Integer) rIter.next();
                                            // A key matches only when all of its bits are set in
                                            // ligatures; for example, ligatures 0b0110 matches key
                                            // 0b0010 but not key 0b1001.
                                            if ((textProps.ligatures & rk) == rk) {
                                                ListUtil.add(featureTags, rules2.get(rk));
                                            }
                                        }
                                        int sz = featureTags.size();
                                        int[] arr = new int[sz];
                                        int idx = 0;
                                        Iterator lIter = featureTags.iterator();
                                        while (lIter.hasNext()) {
                                            arr[idx++] = (Integer) lIter.next();
                                        }
                                        boolean hasFeatures = sz > 0;

                                        int type = inlineNode.getScript();
                                        HashMap shapingClasses = ScriptInfo.SHAPING_CLASSES;
                                        int shapingClass;
                                        // Scripts missing from the table fall back to shaping
                                        // class 1, which on its own does not set needsRelayout.
                                        if (shapingClasses.containsKey(type)) {
                                            shapingClass = (Integer) shapingClasses.get(type);
                                        } else {
                                            shapingClass = 1;
                                        }
                                        this.needsRelayout = hasFeatures || shapingClass == 3;
                                    }
                                    inlineNode = (InlineNode) inlineNode.next;
                                }
                                if (continueScanning) {
                                    boolean endsWithMark = false;
                                    if (groupChild.getPendingCount() != 0) {
                                        NodeWalker walker = groupChild.getDocument().getBody().createWalker();
                                        walker.moveTo(groupChild.lastInline);
                                        // Walks forward in document order from the object's last
                                        // inline node, but only when the object has pending items.
                                        // The walk stops at the first inline owned by another
                                        // non-null owner, or at the first node of type 21788 or
                                        // 21779, which sets endsWithMark and keeps the object
                                        // blocked.
                                        for (TreeNode cursor = walker.current(); cursor != null; cursor = cursor.nextNode()) {
                                            InlineNode inline = cursor instanceof InlineNode ? (InlineNode) cursor : null;
                                            if (inline != null) {
                                                if (inline.getOwner() != groupChild && inline.getOwner() != null) {
                                                    break;
                                                }
                                                endsWithMark = inline.getNodeType() == 21788 || inline.getNodeType() == 21779;
                                                if (endsWithMark) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    childBlocked = endsWithMark;
                                }
                            }
                            if (childBlocked) {
                                blocked = true;
                                break scan;
                            }
                        }
                        child = child.next;
                    }
                    layer = (SpanNode) layer.next;
                }
                run = (ParagraphNode) run.next;
            }
            blocked = blocked || n.requiresFullLayout();
            // For example, multiRun true with hasMarker and needsRelayout both false still allows
            // the fast path if nothing blocked, whereas multiRun true with needsRelayout true
            // refuses it.
            canUseFast = !(this.multiRun && (this.hasMarker || this.needsRelayout)) && !blocked;
        }

        if (!canUseFast) {
            n.clearFastLayout();
            return null;
        }

        // One ParagraphItem per paragraph: its leading segment is auto with zero length, and its
        // content segment is auto when the paragraph format width is 0, otherwise fixed to that
        // width.
        ArrayList textLines = new ArrayList();
        ParagraphNode rootRun = (ParagraphNode) n.firstChild;
        while (rootRun != null) {
            ParagraphItem lineObj = new ParagraphItem();
            lineObj.spans = new ArrayList();
            lineObj.leading = new Segment(0, Length.AUTO);
            lineObj.totalLength = 0;
            ParagraphFormat props = (ParagraphFormat) rootRun.format;
            if (props.width == 0) {
                lineObj.content = new Segment(rootRun.length, Length.AUTO);
            } else {
                lineObj.content = new Segment(rootRun.length, Length.of(props.width));
            }

            SpanNode lyr = (SpanNode) rootRun.firstChild;
            // Spans are collected up to the terminator span or the end of the list. totalLength
            // sums their lengths, and each span's extent is copied into a fresh SizeRange on its
            // own segment.
            while (lyr != null && !lyr.isTerminator()) {
                lineObj.totalLength += lyr.length;
                SpanFormat cs = (SpanFormat) lyr.format;
                SizeRange size = lyr.getExtent();
                Segment metr = new Segment(lyr.length, cs.width);
                SizeRange dims = new SizeRange(1);
                dims.setMin(size.min);
                dims.setMax(size.max);
                dims.preferred = size.preferred;
                metr.sizes = dims;
                metr.baseline = cs.baseline;
                ListUtil.add(lineObj.spans, metr);
                lyr = (SpanNode) lyr.next;
            }
            lineObj.metrics = lineObj.content.metrics;
            ListUtil.add(textLines, lineObj);
            rootRun = (ParagraphNode) rootRun.next;
        }

        this.lines = textLines;
        AttributeSet typeScope;
        // Uses the layout context's attributes when the context is valid; otherwise uses a new set
        // seeded with the frame's default attributes, or left empty when there are none.
        if (LayoutContexts.isValid(n.getLayoutContext())) {
            typeScope = n.getLayoutContext().attributes;
        } else {
            typeScope = new AttributeSet();
            AttributeSet defaults = ((BlockFormat) n.format).defaultAttributes;
            if (defaults != null) {
                typeScope.putAll(defaults);
            }
        }

        boolean resolve = n.getSettings().wrapEnabled;
        this.lineBreaker = new LineBreaker(typeScope, textLines, true, resolve);

        // The breaker is stepped until it reports nothing left, and only then is its failed flag
        // checked.
        while (this.lineBreaker.hasNext()) {
            this.lineBreaker.step();
        }

        if (this.lineBreaker.failed) {
            n.clearFastLayout();
            return null;
        }

        Length outerState = ((BlockFormat) n.format).width;
        int totalW = 0;
        int totalH = 0;
        int totalMH = 0;

        Iterator targetItr = this.lineBreaker.lines.iterator();
        while (targetItr.hasNext()) {
            Line layout = (Line) targetItr.next();
            int sW = 0;
            int sH = 0;
            int sM = 0;
            // Per line, widths add the item minimums, heights add the larger of min and max, and
            // the third total adds the larger of that height and the fixed size (or preferred size
            // when there is no fixed size). For example, one item with min 10, max 30, preferred
            // 20 and no fixed size gives 10, 30 and 30.
            for (int x = 0; x < layout.items.size(); x++) {
                LineItem mtr = layout.getItem(x);
                SizeRange mets = mtr.sizes;
                sW += mets.min;
                int hd = Math.max(mets.min, mets.max);
                sH += hd;
                int bd = mtr.fixedSize > 0 ? mtr.fixedSize : mtr.sizes.preferred;
                sM += Math.max(bd, hd);
            }
            SizeRange aggregated = new SizeRange(sW, sH, sM, 1);
            // The frame result keeps, for each of the three totals, the largest value over all
            // lines.
            totalW = Math.max(totalW, aggregated.min);
            totalH = Math.max(totalH, aggregated.max);
            totalMH = Math.max(totalMH, aggregated.preferred);
        }

        // For a fixed width with value 120 and a line height of 80, both heights become 120; a
        // non-positive fixed value instead copies the third total into the height.
        if (outerState.isFixed()) {
            if (outerState.value > 0) {
                totalH = Math.max(totalH, outerState.value);
                totalMH = totalH;
            } else {
                totalH = totalMH;
            }
            return new SizeRange(totalW, totalH, totalMH, 1);
        } else {
            int cMax = 0;
            Iterator metrSearch = this.lineBreaker.lines.iterator();
            while (metrSearch.hasNext()) {
                cMax = Math.max(cMax, LineMetrics.explicitWidth((Line) metrSearch.next()));
            }
            // With an explicit line width of 50 and a total height of 80, the third value becomes
            // 80; if no line has a positive explicit width, it keeps the summed value.
            if (cMax > 0) {
                totalMH = Math.max(cMax, totalH);
            }
            return new SizeRange(totalW, totalH, totalMH, 1);
        }
    }
}

/*
 * Runs the field command behind AutoText: it can refresh related nodes in a field tree and insert
 * a new field, or copy a named glossary entry into the document. `apply` works on `target`'s tree
 * node and the context's story, insert point and layout. `insertAutoText` searches every loaded
 * template for a matching entry and copies that entry's text range while holding an update lock.
 * It then calls `applyResult`, which can carry the source's section layout and borders into the
 * target story.
 */
package app.chart.xml;

import java.util.ArrayList;
import java.util.Iterator;

public final class AutoTextCommand implements FieldCommand {
    public AutoTextCommand(FieldNode target) {
        this.target = target;
    }
    
    public FieldNode target;

    public SelectionRange getSelectionRange() {
        // Property 7 of the target's story is read and cast on every call; nothing is cached.
        return (SelectionRange) ((Story) this.target.location.story).getProperty(7);
    }

    @Override
    public boolean isEnabled() {
        // Both checks are needed: the field must be updatable and its tree node must be editable.
        FieldNode field = this.target;
        return field.isUpdatable() && field.node.editable;
    }

    @Override
    public void apply(CommandContext context) {
        FieldNode field = this.target;
        if (field.isUpdatable()) {
            FieldTreeNode node = field.node;
            Story story = (Story) context.story;
            InsertPoint point = (InsertPoint) context.insertPoint;
            LayoutContext layout = (LayoutContext) context.layoutSupplier.get();
            // The walk runs only for a child node whose owner's tree node is not editable. State 0
            // skips children up to `node.cursor`. State 1 refreshes the first child whose field
            // belongs to this story; if that field's type cannot nest, the method returns without
            // creating a field. State 2 refreshes the chained children that follow and returns at
            // the first unchained child or at the end. Only a walk that ends in state 0 or 1 falls
            // through to create a field.
            if (node.hasParent() && !FieldTreeNode.forOwner(node.owner).editable) {
                // 0: before the cursor, 1: looking for the field of this story, 2: refreshing chained fields
                int state;
                // With no cursor there is nothing to skip, so matching starts with the first
                // child.
                if (node.cursor == null) {
                    state = 1;
                } else {
                    state = 0;
                }
                Iterator iterator = node.iterator();
                while (true) {
                    FieldTreeIterator children = (FieldTreeIterator) iterator;
                    if (!children.hasNext()) {
                        if (state == 2) {
                            return;
                        }
                        break;
                    }
                    FieldTreeNode child = (FieldTreeNode) children.next();
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                // States outside 0 to 2 cannot be reached; the throw guards the
                                // machine.
                                throw new IllegalArgumentException();
                            }
                            if (!child.chained) {
                                return;
                            }
                            node.refresh(child);
                        } else {
                            FieldNode childField = child.field;
                            if (((Story) childField.location.story) == story) {
                                node.refresh(child);
                                if (!FieldUtils.isNestable(childField.getType())) {
                                    return;
                                }
                                state = 2;
                            }
                        }
                    } else if (child == node.cursor) {
                        state = 1;
                    }
                }
            }
            // The new tree node is linked to `node` and its cursor, and the last flag is true
            // exactly when a cursor exists. It is refreshed only if `create` returns a node.
            FieldNode created = FieldFactory.create(story, point, layout);
            FieldTreeNode cursor = node.cursor;
            boolean hasCursor = false;
            if (cursor != null) {
                hasCursor = true;
            }
            FieldTreeNode createdNode = FieldTreeNode.create(created, false, node, cursor, hasCursor);
            if (createdNode != null) {
                node.refresh(createdNode);
            }
        }
    }

    /**
     * Returns an `ErrorResult` when no entry name is given, null when no template holds a match,
     * and otherwise `StatusResult` 0 after the copy.
     */
    public static FieldResult insertAutoText(FieldNode element) {
        AutoTextSource source = (AutoTextSource) element;
        AutoTextCommand command = new AutoTextCommand();
        command.target = element;
        if (!engine.Utils.hasText(source.getEntryName())) {
            return new ErrorResult(element, "Error! No AutoText entry specified.");
        }
        TemplateList templates = element.getDocumentRoot().settings.templates;
        String name = source.getEntryName();
        // The template list is built once and reused by later calls. The attached template goes
        // first, then the document's own template and each listed name are loaded in order. The
        // capacity is the number of names plus 2 for those two extra templates.
        if (((ArrayList) templates.loaded) == null) {
            DocumentModel document = (DocumentModel) templates.document;
            ArrayList list = new ArrayList(document.getTemplateNames().names.length + 2);
            templates.loaded = list;
            Template attached = document.attachedTemplate;
            if (attached != null) {
                engine.CollectionUtils.add(list, attached);
            }
            templates.load(document.info.templateName);
            String[] names = document.getTemplateNames().names;
            int length = names.length;
            for (int i = 0; i < length; i++) {
                templates.load(names[i]);
            }
        }
        ArrayList loaded = (ArrayList) templates.loaded;
        int size = loaded.size();
        int index = 0;
        GlossaryEntry entry;
        // Templates are searched in list order, and the first entry that is not of kind 24 and
        // whose name matches under mode 6 wins. The outer loop moves to the next template only
        // while no entry has been found.
        do {
            if (index >= size) {
                entry = null;
                break;
            }
            Object item = loaded.get(index);
            index++;
            EntryCollection entries = ((Template) item).getEntries();
            EntryIterator entryIterator = new EntryIterator(entries);
            do {
                if (!entryIterator.hasNext()) {
                    entry = null;
                    break;
                }
                entry = (GlossaryEntry) entryIterator.next();
            } while (entry.kind == 24 || !engine.Utils.matches(6, entry.name, name));
        } while (entry == null);
        if (entry == null) {
            return null;
        }
        // The lock covers both the copy and `applyResult`, and `finally` disposes of it even if
        // copying throws.
        UpdateLock lock = element.node.beginUpdate();
        try {
            // Positions 0 and -1 mark the start and end of the entry's text; the start resolves
            // with `true` and the end with `false`.
            TextPosition start = (TextPosition) entry.getPosition(2, 0, false);
            TextPosition end = (TextPosition) entry.getPosition(2, -1, false);
            TextRange range = new TextRange(FieldUtils.resolve(start, true), FieldUtils.resolve(end, false));
            CopyContext copyContext = new CopyContext(range.getAnchor(), ((Story) element.location.story).getDocument(), 0, null);
            RangeCopier.copy(range, (LayoutContext) element.location.layout, copyContext, null, 5);
            command.applyResult(range, copyContext);
            return new StatusResult(element, 0);
        } finally {
            lock.dispose();
        }
    }

    /**
     * Property 8 counts as shared only when both ends of the range have it and it is the same
     * object; in that case nothing is done. Otherwise, if the start story has a section format,
     * that format is copied through the copy context's copier. Its layout and borders are then
     * duplicated into the target story's section format.
     */
    public void applyResult(TextRange range, CopyContext copyContext) {
        StoryProperty property = range.start.story.getProperty(8);
        StoryProperty endProperty;
        if (property == null || (endProperty = range.end.story.getProperty(8)) == null || property != endProperty) {
            property = null;
        }
        if (property == null) {
            SectionFormat sourceFormat = (SectionFormat) range.start.story.getProperty(8);
            if (sourceFormat != null) {
                SectionFormat copied = (SectionFormat) ((NodeCopier) copyContext.copier).copy(sourceFormat, false, null);
                SectionFormat targetFormat = ((Story) target.location.story).getSectionFormat();
                targetFormat.layout = (SectionLayout) copied.layout.duplicate();
                targetFormat.borders = (SectionBorders) copied.borders.duplicate();
            }
        }
    }

    /**
     * Leaves `target` null; `insertAutoText` assigns it directly after using this constructor.
     */
    public AutoTextCommand() {}
}

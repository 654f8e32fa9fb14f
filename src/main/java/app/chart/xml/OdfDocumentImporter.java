/*
 * Reads an OpenDocument text package into the Document passed to the constructor. The constructor
 * empties that document's sections and style sets and reads any signature part. importDocument
 * then visits the manifest, meta.xml, settings.xml, the styles and content.xml in that order,
 * pointing the shared reader field at each part in turn. The static helpers all read whatever node
 * that one cursor currently sits on, so each must be called while the cursor is on the element or
 * attribute it handles; importElement dispatches drawing elements through ATTRIBUTE_NAMES indices
 * to code that fills ShapeAttributes maps keyed by numeric ids. Geometry state such as widthValue,
 * heightValue, scale and the fit flags passes between readSizeAttrs, applyViewBox and the shape
 * builders, and shapes placed directly in a story are wrapped in paragraphs held in pendingFrames
 * until the body has been read.
 */
package app.chart.xml;

import androidx.activity.result.a_2;
import config.SettingsState;
import engine.Arrays2;
import engine.Convert;
import engine.CounterList;
import engine.DrawingList;
import engine.EmptyStream;
import engine.FixedPoint;
import engine.KeyedCollection;
import engine.KeywordTable;
import engine.Lists;
import engine.LongFloatBits;
import engine.NumberingTable;
import engine.StateStack;
import engine.Stream;
import engine.StringMap;
import engine.Utils;
import engine.XmlEvent;
import errors.PasswordException;
import java.util.ArrayList;
import java.util.HashMap;
import styles.StyleCollection;
import xmlreader.XmlReader;

public final class OdfDocumentImporter implements Importer {
    public final HashMap stylesByName;
    public final HashMap styleMap;
    public final Document document;
    /**
     * Filled from /META-INF/manifest.xml by importDocument with one entry per file-entry that has
     * a full-path. It stays null when the package has no manifest, and the encryption scan then
     * treats it as holding zero entries.
     */
    public ArrayList manifestEntries;
    public StyleTable styleTable;
    public final PackageHolder packageReader;
    /**
     * The one cursor every helper reads from. importDocument replaces it for the manifest, meta,
     * settings and content parts in turn, so a helper only ever sees the part currently being
     * imported, and the report methods take the offending name from its current position.
     */
    public XmlCursor reader;
    /**
     * False until StylesImporter.importStyles has run in importDocument. Custom-shape and path
     * imports pass it to styleSets.resolve when they look up their graphic style.
     */
    public boolean documentReady;
    public BorderSet paragraphStyle;
    public final LoadOptions context;
    public final StateStack shapeState;
    /**
     * Raw third and fourth numbers of the last viewBox accepted by applyViewBox, stored before any
     * fit adjustment or scaling is applied.
     */
    public int clipRight;
    public int clipBottom;
    public final NumberingTable numberingInfo;
    public final CounterList counters;
    public final StyleCollection styleSets;
    public final ItemList tableStyles;
    public final NamedList defaultStyles;
    /**
     * When true at the end of importDocument, every section lacking attribute 2390 gets it set to
     * true, and the document's layout options are enabled with mode 2.
     */
    public boolean hasPageBreaks;
    /**
     * Paragraphs created to hold shapes that belong to a story rather than to a paragraph.
     * importElement and appendShape add to it; after office:body is read importDocument appends
     * each parentless one to the first section's body and then empties the list.
     */
    public final ArrayList pendingFrames;
    public boolean trackState;
    public String pageStyle;
    /**
     * Reset to 1.0 by every applyViewBox call and replaced by the element's width-to-height ratio
     * only when a viewBox is widened or heightened to fit that ratio.
     */
    public double ratio;
    public int nestLevel;
    public final HashMap frames;
    /**
     * Last width and height parsed by readSizeAttrs. Both start as NaN and are only overwritten,
     * never reset, so a shape without size attributes makes applyViewBox compute its image ratio
     * from the previous element's values; while either is NaN the ratio is NaN and neither fit
     * branch can fire.
     */
    public double widthValue;
    public double heightValue;
    /**
     * Set by applyViewBox when the viewBox width (fitWidth) or height (fitHeight) was stretched to
     * the element's ratio; both are cleared at the start of every call, including calls that then
     * reject the viewBox.
     */
    public boolean fitWidth;
    public boolean fitHeight;
    /**
     * Factor returned by OdfUtil.getScale for the last accepted viewBox. It multiplies the stored
     * view width and height and the custom-shape modifier values; custom-shape and path imports
     * reset it to 1.0 before reading their attributes.
     */
    public double scale;
    public final DrawingList drawingBuilder;
    /**
     * True while a circle, ellipse, custom-shape, polyline, polygon, path or caption is being
     * read. A custom-shape, polyline or polygon met while it is set is not imported, and
     * importElement returns false for it.
     */
    public boolean inGraphic;
    public boolean inFrame;
    public boolean inTable;
    public boolean inList;
    public boolean inTextPath;
    public boolean inDrawing;
    public boolean inForm;
    /**
     * Hold the href and the target frame name of the enclosing draw:a. importDraw sets them before
     * reading its children and sets both back to null afterwards, so they are non-null only during
     * that child loop.
     */
    public String linkTitle;
    public String imageHref;
    public boolean inSpan;
    /**
     * Last style-name read by readStyleNameAttr, decoded with OdfUtil.decodeName. Each shape
     * import sets it to null before reading attributes, so a shape without a style-name does not
     * reuse the previous shape's style when the graphic style is resolved.
     */
    public String styleName;
    public int currentRow;
    public int currentCol;

    /**
     * Split characters for draw:transform values: '(' and ')' delimit function arguments and '|'
     * is the marker that readShapeAttr inserts after every unit suffix.
     */
    public static final char[] SEPARATORS;
    public static final KeywordTable ATTRIBUTE_NAMES;

    static {
        // Order matters: readShapeAttr splits on these three characters with Utils.splitAny, so
        // "translate(1cm|2cm|)" becomes "translate", "1cm", "2cm" and an empty trailing part.
        char[] collectionWrapper = new char[3];
        collectionWrapper[0] = '(';
        collectionWrapper[1] = ')';
        collectionWrapper[2] = '|';
        SEPARATORS = collectionWrapper;
        // The position of each string is the keyword index tested by the switches in this class,
        // for element names, attribute names, anchor values, transform function names and manifest
        // media types alike. Inserting or reordering entries shifts every case label: for example
        // index 0 is "border", 19 "transform", 42 "frame", 52 "path", 58 "href" and 65 to 67 are
        // the three text media types.
        ATTRIBUTE_NAMES = new KeywordTable(new String[]{"border", "border-top", "border-bottom", "border-left", "border-right", "padding", "padding-top", "padding-bottom", "padding-left", "padding-right", "translate", "rotate", "matrix", "scale", "skewX", "skewY", "as-char", "page", "z-index", "transform", "caption-id", "class-names", "layer", "name", "style-name", "text-style-name", "height", "width", "x", "y", "end-cell-address", "end-x", "end-y", "table-background", "anchor-page-number", "id", "glue-point", "event-listeners", "list", "p", "g", "a", "frame", "control", "line", "connector", "rect", "circle", "ellipse", "custom-shape", "polyline", "polygon", "path", "caption", "regular-polygon", "page-thumbnail", "measure", "scene", "href", "target-frame-name", "server-map", "title", "actuate", "show", "type", "application/vnd.oasis.opendocument.text", "application/vnd.oasis.opendocument.text-master", "application/vnd.oasis.opendocument.text-template"});
    }

    /**
     * Prepares the target document for a fresh import. Page-layout flags and the default tab stop
     * are overwritten, every section is removed and the automatic, common and master style sets
     * are emptied, so nothing earlier in the Document survives into the result. The package is
     * opened from source here, and a signature part, when present, is read immediately rather than
     * in importDocument.
     */
    public OdfDocumentImporter(Stream source, LoadOptions context, Document document) {
        this.stylesByName = new HashMap();
        this.styleMap = new HashMap();
        this.packageReader = new PackageHolder(source);
        this.counters = new CounterList(3);
        this.numberingInfo = new NumberingTable();
        this.trackState = true;
        this.shapeState = new StateStack(0);
        this.scale = 1.0;
        this.ratio = 1.0;
        this.drawingBuilder = new DrawingList();
        this.frames = new HashMap();
        this.context = context;
        this.document = document;
        this.pendingFrames = new ArrayList();
        this.styleSets = new StyleCollection(7);
        // Named style defaults that importDocument consults for "Standard" when it must create the
        // first section itself.
        NamedList defaults = new NamedList(11, false);
        defaults.items = new ArrayList<>();
        this.defaultStyles = defaults;
        // Despite its field name this list receives one Form per form:form element read from
        // office:forms in the body.
        ItemList forms = new ItemList('\0', 13);
        forms.items = new ArrayList<>();
        this.tableStyles = forms;
        this.nestLevel = 0;
        this.currentRow = -1;
        this.currentCol = -1;
        // NaN marks width and height as not yet read; applyViewBox compares ratios built from
        // them, and any comparison with NaN is false.
        this.widthValue = Double.NaN;
        this.heightValue = Double.NaN;
        DocumentSettings settings = document.settings;
        // These fixed values replace whatever settings the incoming Document carried before any
        // package part is read.
        settings.defaultTabStop = 1134;
        settings.mirrorMargins = false;
        settings.gutterAtTop = false;
        settings.bookFoldPrinting = false;
        settings.evenAndOddHeaders = false;
        settings.titlePage = false;
        // Sections are cleared so content.xml builds the section list from nothing; importDocument
        // later gives every unlocked section whose body has no children an empty paragraph.
        document.getSections().clear();
        document.styleDefaults.attributes.set(1470, Boolean.FALSE);
        // Each of the three style sets has its items and both of its name indexes cleared;
        // clearing only the items would leave name and display-name lookups able to return styles
        // that are no longer in the set.
        StyleCollection styleSets = this.styleSets;
        StyleSet automaticStyles = (StyleSet) styleSets.automaticStyles;
        automaticStyles.items.clear();
        ((StringMap) automaticStyles.nameIndex).clear();
        ((StringMap) automaticStyles.displayNameIndex).clear();
        StyleSet commonStyles = (StyleSet) styleSets.commonStyles;
        commonStyles.items.clear();
        ((StringMap) commonStyles.nameIndex).clear();
        ((StringMap) commonStyles.displayNameIndex).clear();
        StyleSet masterStyles = (StyleSet) styleSets.masterStyles;
        masterStyles.items.clear();
        ((StringMap) masterStyles.nameIndex).clear();
        ((StringMap) masterStyles.displayNameIndex).clear();
        this.defaultStyles.items.clear();
        // The signature part is located by its fixed path in the package's entry map and read
        // during construction; the holder passed to SignatureImporter wraps this importer's own
        // package reader.
        ZipPackage opcPackage = (ZipPackage) this.packageReader.value;
        PackageEntry sigEntry = (PackageEntry) ((StringMap) opcPackage.entries).get("/META-INF/documentsignatures.xml");
        if (sigEntry != null) {
            EmptyStream signatureStream = sigEntry.stream;
            PackageHolder holder = new PackageHolder(7, false);
            holder.value = this.packageReader;
            SignatureCollection signatures = document.signatures;
            SignatureImporter.read(signatureStream, holder, signatures);
        }
    }

    /**
     * Returns true only for "glue-point" and "event-listeners". The shape child loops use it so
     * that exactly these two children are reported as unsupported elements; other children not
     * consumed as text, title or desc are neither read nor reported there.
     */
    public static boolean isPassThroughAttr(String s) {
        if (!"glue-point".equals(s)) {
            return "event-listeners".equals(s);
        }
        return true;
    }

    /**
     * Walks every attribute of the element the cursor is on, normally a part's root element, and
     * reports "version" and "transformation" as unsupported with mask 65536; all other attributes
     * are passed over without any report.
     */
    public static void skipVersionAttrs(OdfDocumentImporter importer, String elementName) {
        XmlReader cursor = importer.reader;
        while (cursor.moveToNextAttribute(true)) {
            XmlEvent event = (XmlEvent) cursor.current;
            if ("version".equals(event.getLocalName()) || "transformation".equals(event.getLocalName()))
                importer.reportUnsupportedAttr(65536, elementName, false);
        }
    }

    /**
     * Handles a draw:a hyperlink around drawing content and returns true once it has consumed the
     * element. When the element's prefix is not "draw" it returns false without moving the cursor,
     * leaving a text:a to other code. Only frame children are imported, through FrameImporter with
     * no parent attribute map; shape-like children are reported and any other child is skipped.
     */
    public static boolean importDraw(OdfDocumentImporter importer, CompositeNode parent) {
        if (!"draw".equals(((XmlEvent) importer.reader.current).getPrefix())) {
            return false;
        }
        XmlReader cursor = importer.reader;
        // Both default to empty so that linkTitle and imageHref are empty rather than null while
        // the children are read when the attributes are absent.
        String href = "";
        String targetFrame = "";
        KeywordTable names;
        while (true) {
            boolean hasAttribute = cursor.moveToNextAttribute(true);
            // names is reassigned to the same table on every pass so that it is definitely
            // assigned when the loop breaks and can be reused for the child switch.
            names = ATTRIBUTE_NAMES;
            if (!hasAttribute) {
                break;
            }
            XmlEvent event = (XmlEvent) cursor.current;
            int index = names.indexOf(event.getLocalName());
            // Indices 23 ("name") and 35 ("id") bypass the switch and reach the mask-256 report at
            // the loop's end, the same report cases 60 to 64 (server-map, title, actuate, show,
            // type) reach through break; unknown attributes get mask 16777216 instead.
            if (index != 23 && index != 35) {
                switch (index) {
                    case 58: {
                        String value = event.getValue();
                        char[] delimiters = OdfUtil.DELIMITERS;
                        href = value.replace("file:///", "");
                        continue;
                    }
                    case 59: {
                        targetFrame = event.getValue();
                        continue;
                    }
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                        break;
                    default: {
                        importer.reportUnsupportedAttr(16777216, "draw:a", false);
                        continue;
                    }
                }
            }
            importer.reportUnsupportedAttr(256, "draw:a", false);
        }
        // The link values are placed on the importer only for the duration of the child loop and
        // are nulled after it, so frames read later outside this link see null.
        importer.linkTitle = href;
        importer.imageHref = targetFrame;
        XmlReader children = importer.reader;
        while (children.readToChild(0, "a")) {
            // Index 40 (g) and 43 to 57 (control and every drawing shape) are reported as
            // unsupported elements inside draw:a; only 42 (frame) is imported and every other
            // child, including nested p or a, is skipped so the cursor stays in step.
            switch (names.indexOf(((XmlEvent) children.current).getLocalName())) {
                case 40:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57: {
                    importer.reportUnsupportedAttr(1, "draw:a", true);
                    break;
                }
                case 42: {
                    FrameImporter.importFrame(importer, parent, null);
                    break;
                }
                default: {
                    children.skip();
                    break;
                }
            }
        }
        importer.linkTitle = null;
        importer.imageHref = null;
        return true;
    }

    /**
     * Imports the drawing element the cursor is on into parent and returns true when it recognised
     * the element, false otherwise so the caller can try other handlers. When parent is a Story
     * and the element is drawing content, the shape is redirected into a paragraph. parentLevel,
     * when not null, is copied into each new shape's format, and elementName is only used when
     * reporting regular-polygon, page-thumbnail, measure and scene.
     */
    public static boolean importElement(CompositeNode parent, LevelInfo level, AttributeMap parentLevel, OdfDocumentImporter importer, String elementName) {
        String name = ((XmlEvent) importer.reader.current).getLocalName();
        XmlReader cursor = importer.reader;
        CompositeNode target = parent;
        // Only a Story parent triggers the redirect below; any other CompositeNode receives shapes
        // directly.
        Story story = (Story) (Story.class.isInstance(parent) ? target : null);
        Document doc = importer.document;
        KeywordTable names = ATTRIBUTE_NAMES;
        if (story != null) {
            boolean drawContext;
            // g, line through scene, and an a element with the draw prefix count as drawing
            // content; frame (42) and control (43) are not redirected and are handed the story
            // itself.
            switch (names.indexOf(((XmlEvent) cursor.current).getLocalName())) {
                case 40:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57: {
                    drawContext = true;
                    break;
                }
                case 41: {
                    drawContext = "draw".equals(((XmlEvent) cursor.current).getPrefix());
                    break;
                }
                default: {
                    drawContext = false;
                    break;
                }
            }
            if (drawContext) {
                ArrayList frames = importer.pendingFrames;
                // With no pending frame paragraph, the story's last paragraph hosts the shape, and
                // a story without any paragraph first gets a new one that is also recorded in
                // pendingFrames. With pending paragraphs, the target is the one a_2.d returns for
                // pendingFrames.
                if (frames.size() == 0) {
                    if (story.getLastParagraph() == null) {
                        story.appendChild(new Paragraph(doc));
                        frames.add(story.getLastParagraph());
                    }
                    target = story.getLastParagraph();
                } else {
                    target = (CompositeNode) a_2.d(1, frames);
                }
            }
        }
        switch (names.indexOf(name)) {
            case 40: {
                GroupImporter.importGroup(importer, target, parentLevel);
                return true;
            }
            case 41: {
                return importDraw(importer, target);
            }
            case 42: {
                FrameImporter.importFrame(importer, target, parentLevel);
                return true;
            }
            case 43: {
                ControlImporter.importControl(importer, target, parentLevel, level);
                return true;
            }
            // draw:line. Attribute 4155 is set to 20 here, while circles and ellipses use 3,
            // captions 48, and custom shapes, polylines, polygons and paths 0.
            case 44: {
                String lineName = ((XmlEvent) importer.reader.current).getLocalName();
                ShapeBase drawingContainer = new Shape(doc, (byte) 1);
                if (parentLevel != null) {
                    parentLevel.copyTo(drawingContainer.format, null);
                }
                // props becomes the shape's attribute map and receives the graphic properties;
                // inlineProps collects values from the element itself and is copied into props
                // only after the children are read, so the inline values are applied last.
                ShapeAttributes props = new ShapeAttributes();
                ShapeAttributes inlineProps = new ShapeAttributes();
                inlineProps.set(4155, 20);
                importer.styleName = null;
                XmlCursor attrs = importer.reader;
                // Four inset values collected from attributes that readShapeAttr does not claim;
                // ShapeHelper.applyInsets moves them into inlineProps once every attribute has
                // been seen.
                double[] textMargins = new double[4];
                // readSizeAttrs walks all attributes for style-name, size, position and
                // anchor-type and then returns the cursor to the element, so the loop below
                // iterates the very same attributes a second time for everything else.
                importer.readSizeAttrs(attrs, inlineProps, name);
                while (attrs.moveToNextAttribute(true)) {
                    if (!importer.readShapeAttr(importer, inlineProps, name)) {
                        ShapeHelper.readInset(attrs, textMargins);
                    }
                }
                ShapeHelper.applyInsets(inlineProps, textMargins);
                FrameImporter.applyGraphicProperties(importer, props);
                drawingContainer.attributes = props;
                XmlReader children = importer.reader;
                // Children: desc and title become shape properties; glue-point, event-listeners,
                // list and p (indices 36 to 39) are reported as unsupported; anything else is
                // skipped so the cursor stays aligned with the next sibling.
                while (children.readToChild(0, lineName)) {
                    if (!importer.readTitleOrDesc(inlineProps)) {
                        switch (names.indexOf(((XmlEvent) children.current).getLocalName())) {
                            case 36:
                            case 37:
                            case 38:
                            case 39: {
                                importer.reportUnsupportedAttr(1, lineName, true);
                                break;
                            }
                            default: {
                                importer.reader.skip();
                                break;
                            }
                        }
                    }
                }
                inlineProps.copyTo(props, null);
                // A line is appended only if the target accepts it, while the other shape kinds in
                // this method append without asking.
                if (target.canAppend(drawingContainer)) {
                    target.appendChild(drawingContainer);
                }
                return true;
            }
            case 45: {
                ConnectorImporter.importConnector(importer, target, parentLevel);
                return true;
            }
            case 46: {
                RectImporter.importRect(importer, target, parentLevel);
                return true;
            }
            case 47:
            // Circle and ellipse share this code. EllipseNames keyword 0 is reported only on a
            // circle, keywords 1 to 7 are reported with mask 256, and any attribute neither
            // readShapeAttr nor those keywords claim is reported as unexpected.
            case 48: {
                KeywordTable ellipseNames = EllipseNames.KEYWORDS;
                // inGraphic stays true until the shape is appended, so a custom-shape, polyline or
                // polygon met while reading this shape's children is declined.
                importer.inGraphic = true;
                String shapeName = ((XmlEvent) importer.reader.current).getLocalName();
                Shape shape = new Shape(doc, (byte) 1);
                if (parentLevel != null) {
                    parentLevel.copyTo(shape.format, null);
                }
                ShapeAttributes props = new ShapeAttributes();
                ShapeAttributes inlineProps = new ShapeAttributes();
                inlineProps.set(4155, 3);
                importer.styleName = null;
                XmlCursor attrs = importer.reader;
                importer.readSizeAttrs(attrs, inlineProps, name);
                while (attrs.moveToNextAttribute(true)) {
                    if (!importer.readShapeAttr(importer, inlineProps, name)) {
                        XmlEvent event = (XmlEvent) attrs.current;
                        String attrName = event.getLocalName();
                        switch (EllipseNames.KEYWORDS.indexOf(attrName)) {
                            case 0: {
                                if ("circle".equals(name)) {
                                    importer.reportUnsupportedAttr(1, name, false);
                                }
                                break;
                            }
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                importer.reportUnsupportedAttr(256, name, false);
                                break;
                            }
                            default: {
                                importer.reportUnexpected(name, event.getLocalName());
                                break;
                            }
                        }
                    }
                }
                FrameImporter.applyGraphicProperties(importer, props);
                XmlReader children = importer.reader;
                // Child p and list become the shape's own text through importShapeText, title and
                // desc go to inlineProps, and glue-point and event-listeners are reported; the &&
                // chain stops at the first helper that consumes the child.
                while (children.readToChild(0, shapeName)) {
                    if (!importShapeText(importer, shape) && !importer.readTitleOrDesc(inlineProps)
                            && isPassThroughAttr(((XmlEvent) children.current).getLocalName())) {
                        importer.reportUnsupportedAttr(1, shapeName, true);
                    }
                }
                // The attribute map is attached before the inline values are copied into it, and
                // the shape is appended unconditionally once its children are read.
                shape.attributes = props;
                inlineProps.copyTo(props, null);
                target.appendChild(shape);
                importer.inGraphic = false;
                return true;
            }
            case 49:
            case 50:
            // custom-shape, polyline and polygon are built with a CustomShapeBuilder. If another
            // graphic import is already in progress, the switch breaks and the method returns
            // false without consuming the element.
            case 51: {
                if (importer.inGraphic) {
                    break;
                }
                CustomShapeBuilder builder = new CustomShapeBuilder();
                builder.importer = importer;
                builder.pathText = new StringBuilder();
                builder.pathCommands = new ArrayList<>();
                builder.equations = new ArrayList<>();
                // isPolyline is true only for polyline; polygon and custom-shape point lists are
                // closed when converted to a path.
                builder.isPolyline = false;
                importer.inGraphic = true;
                builder.isPolyline = "polyline".equals(name);
                // Resetting scale keeps a previous element's viewBox factor out of this shape's
                // modifier values and geometry.
                importer.scale = 1.0;
                builder.shape = new Shape(doc, (byte) 1);
                String shapeName = ((XmlEvent) importer.reader.current).getLocalName();
                if (parentLevel != null) {
                    parentLevel.copyTo(builder.shape.format, null);
                }
                (builder.attributes = new ShapeAttributes()).set(4155, 0);
                importer.styleName = null;
                XmlCursor attrs = importer.reader;
                importer.readSizeAttrs(attrs, builder.attributes, name);
                // buildPath runs here only when the element carries both keyword 0, passed to
                // applyViewBox, and keyword 1, the point list. A custom-shape normally builds its
                // path after its enhanced-geometry child instead.
                boolean hasViewBox = false;
                boolean hasPoints = false;
                KeywordTable shapeNames;
                while (true) {
                    boolean hasAttribute = attrs.moveToNextAttribute(true);
                    shapeNames = CustomShapeBuilder.KEYWORDS;
                    if (!hasAttribute) {
                        break;
                    }
                    if (!importer.readShapeAttr(importer, builder.attributes, name)) {
                        XmlEvent event = (XmlEvent) attrs.current;
                        int index = shapeNames.indexOf(event.getLocalName());
                        // On the element itself, keyword 0 applies a viewBox, keyword 1 is a point
                        // list, keywords 2 and 3 are reported with mask 256, and any other
                        // attribute readShapeAttr did not claim is reported as unexpected.
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2 && index != 3) {
                                    importer.reportUnexpected(name, ((XmlEvent) importer.reader.current).getLocalName());
                                    continue;
                                }
                                importer.reportUnsupportedAttr(256, name, false);
                                continue;
                            }
                            // Turn the "x,y x,y ..." point list into path commands.
                            String[] points = Utils.split(' ', event.getValue());
                            String path = null;
                            // For "0,0 10,5 20,0" the loop builds "M 0 0 L 10 5 L 20 0"; a
                            // polyline then becomes "F M 0 0 L 10 5 L 20 0 N" and a polygon "M 0 0
                            // L 10 5 L 20 0 Z N". A point without exactly two comma-separated
                            // parts still adds its M or L but no coordinates.
                            for (String point : points) {
                                path = path == null ? "M" : Utils.format("{0} L", path);
                                String[] coordinates = Utils.split(',', point);
                                if (coordinates.length == 2) {
                                    path = Utils.format("{0} {1} {2}", path, coordinates[0], coordinates[1]);
                                }
                            }
                            if (path != null) {
                                path = builder.isPolyline ? Utils.format("F {0} N", path) : Utils.format("{0} Z N", path);
                            }
                            builder.setPath(path);
                            hasPoints = true;
                            continue;
                        }
                        // The element's viewBox is applied without fit flags, and updateGeometry
                        // recomputes the builder's geometry from the attributes it just set.
                        importer.applyViewBox(event.getValue(), false, false, builder.attributes);
                        builder.updateGeometry();
                        hasViewBox = true;
                    }
                }
                if (hasViewBox && hasPoints) {
                    builder.buildPath();
                }
                // The graphic properties go straight into the shape's attribute map;
                // builder.attributes, holding the element's own values, is copied over them after
                // the children are read.
                FrameImporter.applyGraphicProperties(importer, builder.shape.attributes);
                XmlReader children = importer.reader;
                while (children.readToChild(0, shapeName)) {
                    if (!importShapeText(importer, builder.shape) && !importer.readTitleOrDesc(builder.attributes)) {
                        XmlEvent child = (XmlEvent) children.current;
                        // Attributes of draw:enhanced-geometry are matched against
                        // CustomShapeBuilder.KEYWORDS. The locals below are the defaults when an
                        // attribute is absent, the viewBox being a 21600 by 21600 square.
                        if ("enhanced-geometry".equals(child.getLocalName())) {
                            XmlReader geometryAttrs = importer.reader;
                            String viewBox = "0 0 21600 21600";
                            boolean fitX = false;
                            boolean fitY = false;
                            // Stays 0 when neither keyword 55 nor 56 appears, becomes 1 or 2 for
                            // one of them, and 3 when both appear in either order, because the
                            // second keyword finds the other value already set and falls through
                            // to the assignment of 3. The result is stored under attribute 4096.
                            int stretchMode = 0;
                            while (geometryAttrs.moveToNextAttribute(true)) {
                                XmlEvent attr = (XmlEvent) geometryAttrs.current;
                                String attrName = attr.getLocalName();
                                String value = attr.getValue();
                                int index = shapeNames.indexOf(attrName);
                                boolean handled;
                                // handled ends up true for every keyword one of the nested
                                // switches recognises; only an index unknown to the innermost
                                // switch breaks out of the recognized block with handled false,
                                // which selects the report after it.
                                recognized: {
                                    attributeSwitch: switch (index) {
                                        case 64:
                                            if ("true".equals(value)) {
                                                builder.attributes.set(700, Boolean.TRUE);
                                            }
                                            break;
                                        case 65:
                                            builder.attributes.set(722, OdfUtil.parseDecimal(value));
                                            break;
                                        case 66: {
                                            // Percent values are divided by 10 with integer
                                            // division, so "50%" stores 5 and "25%" stores 2; a
                                            // value that does not parse as an int stores nothing.
                                            int percent = Convert.tryParseInt(value.replace("%", ""));
                                            if (percent != Integer.MIN_VALUE) {
                                                builder.attributes.set(642, percent / 10);
                                            }
                                            break;
                                        }
                                        case 67:
                                            builder.attributes.set(640, OdfUtil.parseDecimal(value));
                                            break;
                                        case 68:
                                            builder.attributes.set(641, OdfUtil.parseDecimal(value));
                                            break;
                                        case 69:
                                            if ("true".equals(value)) {
                                                builder.attributes.set(701, Boolean.TRUE);
                                            }
                                            break;
                                        case 70:
                                            CustomShapeBuilder.setValues(builder.attributes, 705, 704, -1, value);
                                            break;
                                        case 71:
                                            CustomShapeBuilder.setValues(builder.attributes, 718, 719, -1, value);
                                            break;
                                        case 72:
                                            CustomShapeBuilder.setValues(builder.attributes, 723, 724, 725, value);
                                            break;
                                        case 73:
                                            CustomShapeBuilder.setValues(builder.attributes, 727, 728, 729, value);
                                            break;
                                        case 74:
                                            CustomShapeBuilder.setValues(builder.attributes, 710, 711, 712, value);
                                            break;
                                        // Two space-separated parts: the first goes to 721 only
                                        // when it parses as an int, the second always goes to 720
                                        // through OdfUtil.parseInteger. Any other number of parts
                                        // stores nothing.
                                        case 75: {
                                            String[] parts = Utils.split(' ', value);
                                            if (parts.length == 2) {
                                                int number = Convert.tryParseInt(parts[0]);
                                                if (number != Integer.MIN_VALUE) {
                                                    builder.attributes.set(721, number);
                                                }
                                                builder.attributes.set(720, OdfUtil.parseInteger(parts[1]));
                                            }
                                            break;
                                        }
                                        // Two parts: the first is parsed as an EMU measure into
                                        // 645, the second as a number converted by
                                        // FixedPoint.toFixedFraction into 644; any other count is
                                        // ignored.
                                        case 76: {
                                            String[] parts = Utils.split(' ', value);
                                            if (parts.length != 2) {
                                                break;
                                            }
                                            builder.attributes.set(645, Measure.parseEmu(parts[0]));
                                            builder.attributes.set(644, FixedPoint.toFixedFraction(Convert.parseDouble(parts[1])));
                                            break;
                                        }
                                        case 77: {
                                            // Parentheses are removed before splitting, so "(1cm
                                            // 2cm 3cm)" yields three measures for 715, 716 and
                                            // 717; a value with any other number of parts is
                                            // ignored.
                                            String[] parts = Utils.split(' ', value.replace("(", "").replace(")", ""));
                                            if (parts.length == 3) {
                                                builder.attributes.set(715, Measure.parseEmu(parts[0]));
                                                builder.attributes.set(716, Measure.parseEmu(parts[1]));
                                                builder.attributes.set(717, Measure.parseEmu(parts[2]));
                                            }
                                            break;
                                        }
                                        case 78: {
                                            FormatAttributes shapeAttrs = builder.attributes;
                                            char[] delimiters = OdfUtil.DELIMITERS;
                                            shapeAttrs.set(726, FixedPoint.toFixed(Convert.parseDouble(value)));
                                            break;
                                        }
                                        case 79: {
                                            FormatAttributes shapeAttrs = builder.attributes;
                                            char[] delimiters = OdfUtil.DELIMITERS;
                                            shapeAttrs.set(730, FixedPoint.toFixed(Convert.parseDouble(value)));
                                            break;
                                        }
                                        case 80:
                                            if ("false".equals(value)) {
                                                builder.attributes.set(766, Boolean.FALSE);
                                            }
                                            break;
                                        case 81:
                                            if ("true".equals(value)) {
                                                builder.attributes.set(767, Boolean.TRUE);
                                            }
                                            break;
                                        case 82:
                                            if ("false".equals(value)) {
                                                builder.attributes.set(703, Boolean.FALSE);
                                            }
                                            break;
                                        // Indices the first switch does not list get a second
                                        // switch on the same index, and those that switch does not
                                        // list get a third one; each index is found from the
                                        // attribute the cursor still sits on.
                                        default: {
                                            int index2 = shapeNames.indexOf(attrName);
                                            char[] whitespace = Utils.WHITESPACE;
                                            switch (index2) {
                                                case 61:
                                                    builder.attributes.set(344, PathCommands.PRESETS.lookup(0, value));
                                                    break;
                                                case 62:
                                                    // Glue points are kept as raw strings, trimmed of
                                                    // surrounding whitespace, and are only turned into
                                                    // points after every equation has been added.
                                                    builder.gluePoints = Utils.split(' ', Utils.trim(value, whitespace));
                                                    break;
                                                case 63: {
                                                    // Comma-separated integers trimmed of spaces, so "1,
                                                    // 2,3" stores {1, 2, 3} under 338; each part goes
                                                    // through OdfUtil.parseInteger.
                                                    String[] parts = Utils.split(',', value);
                                                    int[] values = new int[parts.length];
                                                    for (int i = 0; i < parts.length; i++) {
                                                        values[i] = OdfUtil.parseInteger(Utils.trimChar(' ', parts[i]));
                                                    }
                                                    builder.attributes.set(338, values);
                                                    break;
                                                }
                                                default: {
                                                    XmlReader geometryCursor = importer.reader;
                                                    int index3 = shapeNames.indexOf(((XmlEvent) geometryCursor.current).getLocalName());
                                                    if (index3 != 0) {
                                                        switch (index3) {
                                                            // Keyword 51 supplies the path text unless the
                                                            // attribute carries the "drawooo" prefix, in which
                                                            // case it is ignored.
                                                            case 51:
                                                                if (!"drawooo".equals(((XmlEvent) geometryCursor.current).getPrefix())) {
                                                                    builder.setPath(value);
                                                                }
                                                                break attributeSwitch;
                                                            case 52: {
                                                                // At most eight modifiers are kept, under 327 to 334
                                                                // after rounding and multiplying by importer.scale;
                                                                // entries that are not numbers leave their slot
                                                                // unset. The scale used is the one set by the shape
                                                                // element's own viewBox, or 1.0, because the
                                                                // enhanced-geometry viewBox is only applied after
                                                                // this attribute loop; with 1.0, "5400 10800" stores
                                                                // 5400 under 327 and 10800 under 328.
                                                                builder.modifiers = Utils.split(' ', Utils.trim(value, whitespace));
                                                                for (int i = 0; i < builder.modifiers.length && i < 8; i++) {
                                                                    double modifier = Convert.tryParseDouble(builder.modifiers[i]);
                                                                    if (!Double.isNaN(modifier)) {
                                                                        FormatAttributes shapeAttrs = builder.attributes;
                                                                        int rounded = Arrays2.roundToInt(modifier);
                                                                        double currentScale = importer.scale;
                                                                        char[] delimiters = OdfUtil.DELIMITERS;
                                                                        shapeAttrs.set(i + 327, (int) (rounded * currentScale));
                                                                    }
                                                                }
                                                                break attributeSwitch;
                                                            }
                                                            case 53: {
                                                                // The text-path flag is stored under 241 and, when
                                                                // true, 4155 becomes 136; the shape's text is moved
                                                                // into attribute 192 after its children are read.
                                                                boolean textPath = builder.isTextPath = "true".equals(value);
                                                                builder.attributes.set(241, textPath);
                                                                if (builder.isTextPath) {
                                                                    builder.attributes.set(4155, 136);
                                                                }
                                                                break attributeSwitch;
                                                            }
                                                            case 54:
                                                                // Text areas are kept as raw strings here and parsed
                                                                // into rectangles only after equations are added,
                                                                // since they are read through parseCoordinate.
                                                                builder.textAreas = Utils.split(' ', Utils.trim(value, whitespace));
                                                                break attributeSwitch;
                                                            case 55:
                                                                // A plain break here leaves only the inner switch
                                                                // and reaches the assignment of 3 below instead of
                                                                // recording 1.
                                                                if (stretchMode == 2) {
                                                                    break;
                                                                }
                                                                stretchMode = 1;
                                                                break attributeSwitch;
                                                            case 56:
                                                                if (stretchMode == 1) {
                                                                    break;
                                                                }
                                                                stretchMode = 2;
                                                                break attributeSwitch;
                                                            case 57:
                                                                fitX = true;
                                                                break attributeSwitch;
                                                            case 58:
                                                                fitY = true;
                                                                break attributeSwitch;
                                                            case 59:
                                                                // "draft" stores 1 under 713; any other value stores
                                                                // 0 and is reported as an unsupported value.
                                                                if ("draft".equals(value)) {
                                                                    builder.attributes.set(713, 1);
                                                                    break attributeSwitch;
                                                                }
                                                                builder.attributes.set(713, 0);
                                                                importer.reportUnsupportedValue("draw:custom-shape", "dr3d:shade-mode", value);
                                                                break attributeSwitch;
                                                            case 60:
                                                                if ("perspective".equals(value)) {
                                                                    // Only "perspective" writes anything, setting 765 to
                                                                    // false; other values leave it unset.
                                                                    builder.attributes.set(765, Boolean.FALSE);
                                                                }
                                                                break attributeSwitch;
                                                            default:
                                                                handled = false;
                                                                break recognized;
                                                        }
                                                        // Reached only from case 55 or 56 when the other of
                                                        // the pair was already recorded.
                                                        stretchMode = 3;
                                                        break;
                                                    }
                                                    // Keyword 0 inside enhanced-geometry replaces the
                                                    // default viewBox string; it is not applied until
                                                    // the attribute loop has finished.
                                                    viewBox = value;
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    handled = true;
                                }
                                if (!handled) {
                                    // Unknown attributes at keyword indices 41 to 50 are reported
                                    // with mask 256; any other name is reported as unexpected for
                                    // draw:enhanced-geometry.
                                    switch (shapeNames.indexOf(attr.getLocalName())) {
                                        case 41:
                                        case 42:
                                        case 43:
                                        case 44:
                                        case 45:
                                        case 46:
                                        case 47:
                                        case 48:
                                        case 49:
                                        case 50:
                                            importer.reportUnsupportedAttr(256, "draw:enhanced-geometry", false);
                                            break;
                                        default:
                                            importer.reportUnexpected("draw:enhanced-geometry", attr.getLocalName());
                                            break;
                                    }
                                }
                            }
                            // The enhanced-geometry viewBox is applied with the fit flags from
                            // keywords 57 and 58, which lets applyViewBox stretch it to the
                            // width-to-height ratio read earlier by readSizeAttrs.
                            importer.applyViewBox(viewBox, fitX, fitY, builder.attributes);
                            builder.updateGeometry();
                            builder.attributes.set(4096, stretchMode);
                            XmlReader geometryChildren = importer.reader;
                            ArrayList handleList = new ArrayList<>();
                            ArrayList equationList;
                            // Equations are collected in document order and handed to the builder
                            // only after every child has been read; a handle lacking either a
                            // parsed X or Y position is dropped.
                            while (true) {
                                boolean hasChild = geometryChildren.readToChild(0, "enhanced-geometry");
                                equationList = builder.equations;
                                if (!hasChild) {
                                    break;
                                }
                                XmlEvent geometryChild = (XmlEvent) geometryChildren.current;
                                if ("equation".equals(geometryChild.getLocalName())) {
                                    XmlReader equationAttrs = importer.reader;
                                    Equation equation = new Equation();
                                    while (equationAttrs.moveToNextAttribute(true)) {
                                        XmlEvent equationAttr = (XmlEvent) equationAttrs.current;
                                        if ("name".equals(equationAttr.getLocalName())) {
                                            equation.name = equationAttr.getValue();
                                            continue;
                                        }
                                        if ("formula".equals(equationAttr.getLocalName())) {
                                            // The formula is stored as written, while
                                            // validateFormula receives a lowercase copy.
                                            CustomShapeBuilder.validateFormula((equation.formula = equationAttr.getValue()).toLowerCase());
                                        }
                                    }
                                    Lists.add(equationList, equation);
                                    continue;
                                }
                                if ("handle".equals(geometryChild.getLocalName())) {
                                    XmlReader handleAttrs = importer.reader;
                                    ShapeHandle handle = new ShapeHandle();
                                    // Unbounded defaults: a handle with no range attributes keeps
                                    // Integer.MIN_VALUE and Integer.MAX_VALUE for both axes.
                                    handle.xMinimum = new ShapeValue(Integer.MIN_VALUE, false);
                                    handle.xMaximum = new ShapeValue(Integer.MAX_VALUE, false);
                                    handle.yMinimum = new ShapeValue(Integer.MIN_VALUE, false);
                                    handle.yMaximum = new ShapeValue(Integer.MAX_VALUE, false);
                                    while (handleAttrs.moveToNextAttribute(true)) {
                                        XmlEvent handleAttr = (XmlEvent) handleAttrs.current;
                                        String handleValue = handleAttr.getValue();
                                        switch (shapeNames.indexOf(handleAttr.getLocalName())) {
                                            case 22: {
                                                // The position is read from the cursor, which still
                                                // sits on this same attribute. Values at keyword
                                                // indices 33 to 40 are reported as unsupported but
                                                // are still split; only a value with exactly two
                                                // space-separated parts sets positionX and
                                                // positionY.
                                                String position = ((XmlEvent) importer.reader.current).getValue();
                                                switch (shapeNames.indexOf(position)) {
                                                    case 33:
                                                    case 34:
                                                    case 35:
                                                    case 36:
                                                    case 37:
                                                    case 38:
                                                    case 39:
                                                    case 40:
                                                        importer.reportUnsupportedValue("draw:handle", "draw:handle-position", position);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                String[] coordinates = Utils.split(' ', position);
                                                if (coordinates.length == 2) {
                                                    handle.positionX = builder.parseHandlePosition(coordinates[0], true);
                                                    handle.positionY = builder.parseHandlePosition(coordinates[1], false);
                                                }
                                                break;
                                            }
                                            case 23:
                                                handle.mirrorVertical = "true".equals(handleValue);
                                                break;
                                            case 24:
                                                handle.mirrorHorizontal = "true".equals(handleValue);
                                                break;
                                            case 25:
                                                handle.switched = "true".equals(handleValue);
                                                break;
                                            case 26:
                                                // Each of the four range attributes marks the handle
                                                // as limited and replaces one bound; bounds not
                                                // given keep the defaults set above.
                                                handle.hasLimits = true;
                                                handle.xMinimum = builder.parseHandleLimit(handleValue, true);
                                                break;
                                            case 27:
                                                handle.hasLimits = true;
                                                handle.xMaximum = builder.parseHandleLimit(handleValue, true);
                                                break;
                                            case 28:
                                                handle.hasLimits = true;
                                                handle.yMinimum = builder.parseHandleLimit(handleValue, false);
                                                break;
                                            case 29:
                                                handle.hasLimits = true;
                                                handle.yMaximum = builder.parseHandleLimit(handleValue, false);
                                                break;
                                            case 30:
                                            case 31:
                                            case 32:
                                                importer.reportUnsupportedAttr(256, "draw:handle", false);
                                                break;
                                            default:
                                                importer.reportUnexpected("handle", handleAttr.getLocalName());
                                                break;
                                        }
                                    }
                                    if (handle.positionX == null || handle.positionY == null) {
                                        handle = null;
                                    }
                                    if (handle != null) {
                                        Lists.add(handleList, handle);
                                    }
                                }
                            }
                            // The handles array is left null when no handle survived, and only a
                            // non-empty array is later copied to the shape under 341.
                            if (handleList.size() > 0) {
                                builder.handles = (ShapeHandle[]) handleList.toArray(new ShapeHandle[0]);
                            }
                            int equationCount = equationList.size();
                            int equationIndex = 0;
                            // Equations reach addEquation in collection order, and buildPath runs
                            // only after all of them have been added.
                            while (equationIndex < equationCount) {
                                Object equation = equationList.get(equationIndex);
                                equationIndex++;
                                builder.addEquation((Equation) equation);
                            }
                            builder.buildPath();
                            String[] textAreas = builder.textAreas;
                            // Values are grouped four at a time into left, top, right and bottom:
                            // 8 values give two rectangles and 9 values also give two, the ninth
                            // being ignored. Fewer than four values store nothing under 343.
                            if (textAreas != null && textAreas.length >= 4) {
                                ShapeRect[] rects = new ShapeRect[textAreas.length / 4];
                                for (int i = 0; i + 3 < builder.textAreas.length; i += 4) {
                                    ShapeRect rect = new ShapeRect();
                                    rect.left = builder.parseCoordinate(builder.textAreas[i], false, true);
                                    rect.top = builder.parseCoordinate(builder.textAreas[i + 1], false, false);
                                    rect.right = builder.parseCoordinate(builder.textAreas[i + 2], false, true);
                                    rect.bottom = builder.parseCoordinate(builder.textAreas[i + 3], false, false);
                                    rects[i / 4] = rect;
                                }
                                builder.attributes.set(343, rects);
                            }
                            String[] gluePoints = builder.gluePoints;
                            if (gluePoints != null) {
                                // Values are paired into points, so 6 values make 3 points under
                                // 337 and an odd trailing value is dropped.
                                int count = gluePoints.length / 2;
                                ShapePoint[] points = new ShapePoint[count];
                                for (int i = 0; i < count; i++) {
                                    String[] values = builder.gluePoints;
                                    int offset = i * 2;
                                    ShapeValue x = builder.parseCoordinate(values[offset], false, true);
                                    ShapeValue y = builder.parseCoordinate(builder.gluePoints[offset + 1], false, false);
                                    points[i] = new ShapePoint(x, y);
                                }
                                builder.attributes.set(337, points);
                            }
                        }
                        // This test also runs after an enhanced-geometry child, but that name is
                        // neither glue-point nor event-listeners, so it reports nothing there.
                        if (isPassThroughAttr(child.getLocalName())) {
                            importer.reportUnsupportedAttr(1, shapeName, true);
                        }
                    }
                }
                // For a text path, the text collected from the shape's p and list children is
                // stored under 192 and the child nodes are removed.
                if (builder.isTextPath) {
                    builder.attributes.set(192, builder.shape.getText());
                    builder.shape.getChildNodes().clear();
                }
                ShapeHandle[] handles = builder.handles;
                if (handles != null && handles.length > 0) {
                    builder.shape.attributes.set(341, handles);
                }
                // Builder attributes are copied after the handles are set and before the graphic
                // style resolved from styleName is applied to the shape.
                builder.attributes.copyTo(builder.shape.attributes, null);
                FrameImporter.applyGraphicStyle(builder.shape, (GraphicStyle) importer.styleSets.resolve(importer.styleName, "graphic", importer.documentReady, true));
                target.appendChild(builder.shape);
                importer.inGraphic = false;
                return true;
            }
            // draw:path. The d attribute is split into tokens; tokens are then turned into
            // absolute points and segment records stored under 325 (points) and 326 (segments).
            case 52: {
                PathBuilder path = new PathBuilder();
                path.points = new ArrayList<>();
                path.segments = new ArrayList<>();
                // command -1 means no command has been read yet, so numbers before the first
                // command letter are skipped.
                path.command = -1;
                path.segment = new PathSegment();
                path.current = new ShapePoint();
                path.lastControl = new ShapePoint();
                path.lastQuadControl = new ShapePoint();
                path.commandChar = 'M';
                path.position = 0;
                path.importer = importer;
                path.token = new StringBuilder();
                path.tokens = new ArrayList<>();
                importer.inGraphic = true;
                importer.scale = 1.0;
                String shapeName = ((XmlEvent) importer.reader.current).getLocalName();
                Shape shape = new Shape(doc, (byte) 1);
                if (parentLevel != null) {
                    parentLevel.copyTo(shape.format, null);
                }
                (path.attributes = new ShapeAttributes()).set(4155, 0);
                importer.styleName = null;
                XmlCursor attrs = importer.reader;
                importer.readSizeAttrs(attrs, path.attributes, "path");
                boolean hasData = false;
                ArrayList tokens;
                while (true) {
                    boolean hasAttribute = attrs.moveToNextAttribute(true);
                    tokens = path.tokens;
                    if (!hasAttribute) {
                        break;
                    }
                    if (!importer.readShapeAttr(importer, path.attributes, "path")) {
                        XmlEvent event = (XmlEvent) attrs.current;
                        // Only d and viewBox are read here; other attributes not claimed by
                        // readShapeAttr are passed over without any report.
                        if ("d".equals(event.getLocalName())) {
                            // Split the path data into command letters and numeric tokens.
                            String data = event.getValue();
                            // A character with a command code flushes the pending number and
                            // becomes its own Character token. Any other character that is not a
                            // digit, '-', '.' or letter only ends the pending number. A '-' also
                            // starts a new number. So "M10,20L30-40" yields 'M', "10", "20", 'L',
                            // "30", "-40".
                            for (int i = 0; i < data.length(); i++) {
                                char ch = data.charAt(i);
                                if (PathCommands.getCommandCode(ch) != -1) {
                                    path.flushToken();
                                    Lists.add(tokens, ch);
                                } else if (!Character.isDigit(ch) && ch != '-' && ch != '.' && !Character.isLetter(ch)) {
                                    path.flushToken();
                                } else {
                                    if (ch == '-') {
                                        path.flushToken();
                                    }
                                    path.token.append(ch);
                                }
                            }
                            path.flushToken();
                            hasData = true;
                            continue;
                        }
                        if ("viewBox".equals(event.getLocalName())) {
                            importer.applyViewBox(event.getValue(), false, false, path.attributes);
                        }
                    }
                }
                // Walks tokens by path.position. A command Character sets the current command and,
                // when its segment has no points, records that segment at once; numbers are
                // consumed getPointCount at a time under the current command, recording the
                // segment once per group, so extra coordinates after one command letter repeat
                // that command. Numbers with no command, or under code 163, are skipped one by
                // one.
                if (hasData) {
                    ArrayList points;
                    ArrayList segments;
                    while (true) {
                        int position = path.position;
                        int size = tokens.size();
                        points = path.points;
                        segments = path.segments;
                        if (position >= size) {
                            break;
                        }
                        Object token = tokens.get(path.position);
                        if (token instanceof Character
                                && "MmZzLlHhVvCcSsQqTtAa".indexOf(((Character) token).charValue()) != -1) {
                            int code = PathCommands.getCommandCode(path.commandChar = (Character) tokens.get(path.position));
                            path.command = code;
                            // For code 163 the short-circuit skips creating a segment, so
                            // path.segment keeps the previous command's segment.
                            if (code != 163 && (path.segment = new PathSegment(code, 1)).getPointCount() == 0) {
                                Lists.add(segments, path.segment);
                            }
                            path.position++;
                            continue;
                        }
                        int command = path.command;
                        if (command != -1 && command != 163) {
                            Lists.add(segments, path.segment);
                            int count = path.segment.getPointCount();
                            for (int i = 0; i < count; i++) {
                                // A fresh point's y is the placeholder for the half of a point not
                                // yet parsed.
                                ShapeValue zero = new ShapePoint().y;
                                char upper = Character.toUpperCase(path.commandChar);
                                ShapePoint point;
                                // For "M10,20l5,5", M yields (10,20) and makes it current, then l
                                // reads 5 and 5 as offsets and yields (15,25). H keeps the current
                                // y and reads only x, V keeps the current x and reads only y, and
                                // the first point of S or T is reflected rather than read.
                                if (upper == 'S' && i == 0) {
                                    point = PathBuilder.reflect(path.current, path.lastControl);
                                } else if (upper == 'T' && i == 0) {
                                    point = PathBuilder.reflect(path.current, path.lastQuadControl);
                                } else {
                                    ShapePoint partial;
                                    if (upper == 'V') {
                                        ShapeValue currentX = path.current.x;
                                        partial = new ShapePoint(currentX, zero);
                                    } else {
                                        ShapeValue x = path.parseValue((String) tokens.get(path.position++));
                                        partial = new ShapePoint(x, zero);
                                        if (Character.isLowerCase(path.commandChar)) {
                                            int currentX = path.current.x.value;
                                            int absoluteX = x.value + currentX;
                                            int zeroValue = zero.value;
                                            partial = new ShapePoint(absoluteX, zeroValue);
                                        }
                                    }
                                    ShapeValue x = partial.x;
                                    if (upper == 'H') {
                                        ShapeValue currentY = path.current.y;
                                        point = new ShapePoint(x, currentY);
                                    } else {
                                        ShapeValue y = path.parseValue((String) tokens.get(path.position++));
                                        point = new ShapePoint(x, y);
                                        if (Character.isLowerCase(path.commandChar)) {
                                            int xValue = x.value;
                                            int currentY = path.current.y.value;
                                            int absoluteY = y.value + currentY;
                                            point = new ShapePoint(xValue, absoluteY);
                                        }
                                    }
                                }
                                // Only the last point of a group becomes the current point, so
                                // every relative offset inside one group is measured from the
                                // point before the group.
                                if (i == count - 1) {
                                    path.current = point;
                                }
                                // Under command code 1 the second point of the group becomes
                                // lastControl; under any other command the new current point does.
                                // Likewise only code 169 keeps its first point as lastQuadControl.
                                // S and T read these through PathBuilder.reflect.
                                int currentCommand = path.command;
                                if (currentCommand == 1) {
                                    if (i == 1) {
                                        path.lastControl = point;
                                    }
                                } else {
                                    path.lastControl = path.current;
                                }
                                if (currentCommand == 169) {
                                    if (i == 0) {
                                        path.lastQuadControl = point;
                                    }
                                } else {
                                    path.lastQuadControl = path.current;
                                }
                                Lists.add(points, point);
                            }
                            continue;
                        }
                        path.position++;
                    }
                    // When path.segment, the segment of the last command read, has a kind other
                    // than 3, a PathSegment(170, 1) is inserted at the front of the segment list.
                    if (path.segment.kind != 3) {
                        segments.add(0, new PathSegment(170, 1));
                    }
                    // Both lists are copied into typed arrays element by element before being
                    // stored as attribute values.
                    ShapePoint[] pointArray = new ShapePoint[points.size()];
                    for (int i = 0; i < points.size(); i++) {
                        pointArray[i] = (ShapePoint) points.get(i);
                    }
                    PathSegment[] segmentArray = new PathSegment[segments.size()];
                    for (int i = 0; i < segments.size(); i++) {
                        segmentArray[i] = (PathSegment) segments.get(i);
                    }
                    path.attributes.set(325, pointArray);
                    path.attributes.set(326, segmentArray);
                }
                // Graphic properties go directly into the shape; the path's own attributes are
                // copied over them after the children are read, and the graphic style is applied
                // last.
                FrameImporter.applyGraphicProperties(importer, shape.attributes);
                XmlReader children = importer.reader;
                while (children.readToChild(0, shapeName)) {
                    if (!importShapeText(importer, shape) && !importer.readTitleOrDesc(path.attributes)
                            && isPassThroughAttr(((XmlEvent) children.current).getLocalName())) {
                        importer.reportUnsupportedAttr(1, shapeName, true);
                    }
                }
                path.attributes.copyTo(shape.attributes, null);
                FrameImporter.applyGraphicStyle(shape, (GraphicStyle) importer.styleSets.resolve(importer.styleName, "graphic", importer.documentReady, true));
                target.appendChild(shape);
                importer.inGraphic = false;
                return true;
            }
            // draw:caption. Before any attribute is read, 327 is set to 0 and 328 and 330 to half
            // the height, which is 10800 with the 21600 fallback.
            case 53: {
                KeywordTable captionNames = CaptionNames.KEYWORDS;
                importer.inGraphic = true;
                Shape shape = new Shape(doc, (byte) 1);
                if (parentLevel != null) {
                    parentLevel.copyTo(shape.format, null);
                }
                ShapeAttributes props = new ShapeAttributes();
                ShapeAttributes inlineProps = new ShapeAttributes();
                inlineProps.set(4155, 48);
                importer.styleName = null;
                XmlCursor attrs = importer.reader;
                // The height falls back to 21600 whenever 4126 holds no value at this point.
                Object coordHeight = inlineProps.get(4126);
                int height;
                if (coordHeight != null) {
                    height = (Integer) coordHeight;
                } else {
                    height = 21600;
                }
                inlineProps.set(327, 0);
                int half = height / 2;
                inlineProps.set(328, half);
                inlineProps.set(330, half);
                importer.readSizeAttrs(attrs, inlineProps, "caption");
                while (attrs.moveToNextAttribute(true)) {
                    if (!importer.readShapeAttr(importer, inlineProps, "caption")) {
                        XmlEvent event = (XmlEvent) attrs.current;
                        String attrName = event.getLocalName();
                        switch (CaptionNames.KEYWORDS.indexOf(attrName)) {
                            case 0: {
                                // The caption point is scaled from length units into shape units:
                                // with no 4125 value, a width of 10.0 under 4131 and a value
                                // measuring 2.5, x is 21600 / 10.0 * 2.5 = 5400, stored under 331,
                                // with 2700 under 329. 4131 was filled by readSizeAttrs when the
                                // element has a width attribute.
                                Object coordWidth = inlineProps.get(4125);
                                int x = (int) ((coordWidth != null ? ((Integer) coordWidth).intValue() : 21600)
                                        / (Double) inlineProps.get(4131) * Measure.parseLength(event.getValue()));
                                inlineProps.set(331, x);
                                inlineProps.set(329, x / 2);
                                break;
                            }
                            case 1:
                                // The same scaling on the vertical axis: with a height of 5.0
                                // under 4132 and a value measuring 1.25, 21600 / 5.0 * 1.25 = 5400
                                // is stored under 332.
                                inlineProps.set(332, (int) (height / (Double) inlineProps.get(4132) * Measure.parseLength(event.getValue())));
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                // Keywords 2 to 17 of CaptionNames are reported with mask 256;
                                // names outside the table are reported as unexpected.
                                importer.reportUnsupportedAttr(256, "caption", false);
                                break;
                            default:
                                importer.reportUnexpected("caption", event.getLocalName());
                                break;
                        }
                    }
                }
                FrameImporter.applyGraphicProperties(importer, props);
                XmlReader children = importer.reader;
                while (children.readToChild(0, "caption")) {
                    if (!importShapeText(importer, shape) && !importer.readTitleOrDesc(inlineProps)
                            && isPassThroughAttr(((XmlEvent) children.current).getLocalName())) {
                        importer.reportUnsupportedAttr(1, "caption", true);
                    }
                }
                // 190 is set to false on every caption before the element's own values are copied
                // in.
                props.set(190, Boolean.FALSE);
                shape.attributes = props;
                inlineProps.copyTo(props, null);
                target.appendChild(shape);
                importer.inGraphic = false;
                return true;
            }
            case 54:
            case 55:
            case 56:
            case 57: {
                // regular-polygon, page-thumbnail, measure and scene are reported as unsupported
                // elements and still count as handled, so the caller does not try other handlers.
                importer.reportUnsupportedAttr(1, elementName, true);
                return true;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Routes a p or list child into the shape's own text and returns true; returns false for any
     * other child so the caller can try title and desc next.
     */
    public static boolean importShapeText(OdfDocumentImporter importer, Shape drawingContainer) {
        String s = ((XmlEvent) importer.reader.current).getLocalName();
        if ("p".equals(s)) {
            ParagraphImporter.importParagraph(importer, s, drawingContainer);
            return true;
        }
        if ("list".equals(s)) {
            ListImporter.importList(importer, drawingContainer, null);
            return true;
        }
        return false;
    }

    /**
     * Handles border and its four side variants (ATTRIBUTE_NAMES 0 to 4); plain border updates all
     * four sides from one value. Each side is parsed by Border.parse starting from its current
     * value. Returns false for any other attribute so callers can try the next reader.
     */
    public static boolean readBorderAttr(XmlCursor cursor, BorderSet paragraphStyle) {
        String value = ((XmlEvent) cursor.current).getValue();
        String attrName = ((XmlEvent) cursor.current).getLocalName();
        switch (ATTRIBUTE_NAMES.indexOf(attrName)) {
            case 0: {
                paragraphStyle.top = Border.parse((Border) paragraphStyle.top, value);
                paragraphStyle.bottom = Border.parse((Border) paragraphStyle.bottom, value);
                paragraphStyle.left = Border.parse((Border) paragraphStyle.left, value);
                paragraphStyle.right = Border.parse((Border) paragraphStyle.right, value);
                return true;
            }
            case 1: {
                paragraphStyle.top = Border.parse((Border) paragraphStyle.top, value);
                return true;
            }
            case 2: {
                paragraphStyle.bottom = Border.parse((Border) paragraphStyle.bottom, value);
                return true;
            }
            case 3: {
                paragraphStyle.left = Border.parse((Border) paragraphStyle.left, value);
                return true;
            }
            case 4: {
                paragraphStyle.right = Border.parse((Border) paragraphStyle.right, value);
                return true;
            }
        }
        return false;
    }

    /**
     * margin-top and margin-bottom fill the vertical Span's start and end, margin-left and
     * margin-right the horizontal one, and plain margin sets all four to one point value. Returns
     * false for anything else, leaving the spans untouched.
     */
    public static boolean readMarginAttr(XmlCursor cursor, MarginPair pair) {
        Span vertical = (Span) pair.vertical;
        if ("margin-top".equals(((XmlEvent) cursor.current).getLocalName())) {
            vertical.start = Measure.parsePoints(((XmlEvent) cursor.current).getValue());
            return true;
        }
        if ("margin-bottom".equals(((XmlEvent) cursor.current).getLocalName())) {
            vertical.end = Measure.parsePoints(((XmlEvent) cursor.current).getValue());
            return true;
        }
        Span horizontal = (Span) pair.horizontal;
        if ("margin-left".equals(((XmlEvent) cursor.current).getLocalName())) {
            horizontal.start = Measure.parsePoints(((XmlEvent) cursor.current).getValue());
            return true;
        }
        if ("margin-right".equals(((XmlEvent) cursor.current).getLocalName())) {
            horizontal.end = Measure.parsePoints(((XmlEvent) cursor.current).getValue());
            return true;
        }
        if ("margin".equals(((XmlEvent) cursor.current).getLocalName())) {
            double mar = Measure.parsePoints(((XmlEvent) cursor.current).getValue());
            vertical.start = mar;
            vertical.end = mar;
            horizontal.start = mar;
            horizontal.end = mar;
            return true;
        }
        return false;
    }

    /**
     * The style name is decoded with OdfUtil.decodeName while display-name is stored as written;
     * any other attribute returns false.
     */
    public static boolean readStyleNames(XmlCursor cursor, OdfStyle style) {
        if ("name".equals(((XmlEvent) cursor.current).getLocalName())) {
            style.name = OdfUtil.decodeName(((XmlEvent) cursor.current).getValue());
            return true;
        }
        if ("display-name".equals(((XmlEvent) cursor.current).getLocalName())) {
            style.displayName = ((XmlEvent) cursor.current).getValue();
            return true;
        }
        return false;
    }

    /**
     * padding and its four side variants (ATTRIBUTE_NAMES 5 to 9) are stored in points; plain
     * padding parses the value once per side and sets all four.
     */
    public static boolean readPaddingAttr(XmlCursor cursor, Padding padding) {
        String s = ((XmlEvent) cursor.current).getValue();
        String s1 = ((XmlEvent) cursor.current).getLocalName();
        switch (ATTRIBUTE_NAMES.indexOf(s1)) {
            case 5: {
                padding.top = Measure.parsePoints(s);
                padding.bottom = Measure.parsePoints(s);
                padding.left = Measure.parsePoints(s);
                padding.right = Measure.parsePoints(s);
                return true;
            }
            case 6: {
                padding.top = Measure.parsePoints(s);
                return true;
            }
            case 7: {
                padding.bottom = Measure.parsePoints(s);
                return true;
            }
            case 8: {
                padding.left = Measure.parsePoints(s);
                return true;
            }
            case 9: {
                padding.right = Measure.parsePoints(s);
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the manifest and returns a code from the media type of the first file-entry whose
     * full-path is "/": 60 for the text or text-master types (ATTRIBUTE_NAMES 65 and 66), 61 for
     * text-template (67), and 255 for any other type or when no such entry exists. Children other
     * than file-entry are skipped.
     */
    public static int detectLoadFormat(EmptyStream manifest) {
        XmlReader c = new XmlCursor(manifest);
        while (c.readToChild(0, "manifest")) {
            if ("file-entry".equals(((XmlEvent) c.current).getLocalName())) {
                String fullPath = "";
                String mediaType = "";
                while (c.moveToNextAttribute(true)) {
                    if ("full-path".equals(((XmlEvent) c.current).getLocalName())) {
                        fullPath = ((XmlEvent) c.current).getValue();
                    }
                    if ("media-type".equals(((XmlEvent) c.current).getLocalName())) {
                        mediaType = ((XmlEvent) c.current).getValue();
                    }
                }
                // Entries for other paths are ignored; when an attribute repeats within one entry,
                // the last value wins.
                if ("/".equals(fullPath)) {
                    switch (ATTRIBUTE_NAMES.indexOf(mediaType)) {
                        case 65:
                        case 66:
                            return 60;
                        case 67:
                            return 61;
                        default:
                            return 255;
                    }
                }
            } else
                c.skip();
        }
        return 255;
    }

    /**
     * Returns true as soon as any file-entry has an encryption-data child; other children are
     * skipped so the scan stays aligned, and false is returned when the manifest ends.
     */
    public static boolean isEncryptedPackage(EmptyStream manifest) {
        XmlReader c = new XmlCursor(manifest);
        while (c.readToChild(0, "manifest")) {
            if ("file-entry".equals(((XmlEvent) c.current).getLocalName())) {
                while (c.readToChild(0, "file-entry")) {
                    if ("encryption-data".equals(((XmlEvent) c.current).getLocalName())) return true;
                    else c.skip();
                }
            } else
                c.skip();
        }
        return false;
    }

    @Override
    public final Stream getSourceStream() {
        return null;
    }

    /**
     * desc text goes to 897 and title text to 4157; any other child returns false without moving
     * the cursor, so the caller can still handle it.
     */
    public final boolean readTitleOrDesc(ShapeAttributes inlineProps) {
        if ("desc".equals(((XmlEvent) reader.current).getLocalName())) {
            inlineProps.set(897, ((XmlEvent) reader.current).getText());
        } else if ("title".equals(((XmlEvent) reader.current).getLocalName())) {
            inlineProps.set(4157, ((XmlEvent) reader.current).getText());
        } else
            return false;
        return true;
    }

    /**
     * Handles attributes common to all drawing elements, read from the importer argument's cursor:
     * z-index (18) is stored as an int under 4154, transform (19) is folded into position and
     * rotation, and indices 20 to 35 are reported with mask 256. Returns false for any other
     * attribute so each shape can test its own.
     */
    public final boolean readShapeAttr(OdfDocumentImporter importer, ShapeAttributes props, String elementName) {
        XmlReader cursor = importer.reader;
        String attrName = ((XmlEvent) cursor.current).getLocalName();
        KeywordTable names = ATTRIBUTE_NAMES;
        int index = names.indexOf(attrName);
        int i = 0;
        switch (index) {
            case 18:
                props.set(4154, cursor.getIntValue());
                return true;
            case 19: {
                String value = ((XmlEvent) cursor.current).getValue();
                // An empty transform is treated as consumed without changing position or rotation.
                if (!Utils.hasText(value)) {
                    return true;
                }
                // Separate each transformation and each unit-suffixed value.
                String[] parts = Utils.splitAny(value.replace(" ", "").replace("cm", "cm|").replace("mm", "mm|")
                        .replace("in", "in|").replace("pt", "pt|").replace("pc", "pc|").replace("px", "px|"), SEPARATORS);
                // Existing left (4129), top (4130) and rotation (4) seed the accumulation, so a
                // transform adds to the x and y that readSizeAttrs stored. Rotation 4 is read as a
                // fixed value divided by 65536.0 and written back with FixedPoint.toFixed.
                Object left = props.get(4129);
                Object top = props.get(4130);
                Object rotation = props.get(4);
                double angle = 0.0;
                double x;
                if (left == null) {
                    x = 0.0;
                } else {
                    x = (Double) left;
                }
                double y;
                if (top == null) {
                    y = 0.0;
                } else {
                    y = (Double) top;
                }
                if (rotation != null) {
                    angle = ((Integer) rotation).intValue() / 65536.0;
                }
                // Trace for "rotate (0.5) translate (1cm 2cm)": spaces are removed and units
                // marked, giving parts "rotate", "0.5", "translate", "1cm", "2cm" and an empty
                // part. rotate consumes one argument, translate two, and the empty part is
                // skipped.
                for (; i < parts.length; i++) {
                    String part = parts[i];
                    if (Utils.hasText(part)) {
                        switch (names.indexOf(part)) {
                            case 10:
                                // translate reads parts i+1 and i+2 as x and y and leaves i on the
                                // y part, which the loop's i++ then passes.
                                x = Measure.parseLength(parts[i + 1]) + x;
                                i += 2;
                                y = Measure.parseLength(parts[i]) + y;
                                break;
                            case 11:
                                i++;
                                // The argument is converted from radians to degrees and negated,
                                // so rotate(0.5) adds about -28.65 degrees to the angle.
                                angle = -(Convert.parseDouble(parts[i]) * 180.0) / 3.141592653589793 + angle;
                                break;
                            case 12:
                            case 13:
                            case 14:
                            case 15: {
                                // matrix, scale, skewX and skewY only produce a message; their
                                // arguments stay in parts and are stepped over because no number
                                // matches a keyword.
                                Utils.format("Import of '{0}' transformation for '{1}' -> 'draw:transform' attribute is not supported for this format by Aspose.Words",
                                        part, elementName);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                props.set(4129, x);
                props.set(4130, y);
                props.set(4, FixedPoint.toFixed(angle));
                return true;
            }
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                importer.reportUnsupportedAttr(256, elementName, false);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores a decoded style-name in the styleName field and returns true; a style-name with the
     * presentation prefix returns false and leaves the field alone.
     */
    public final boolean readStyleNameAttr(XmlCursor c) {
        if ("style-name".equals(((XmlEvent) c.current).getLocalName()) && !"presentation".equals(((XmlEvent) c.current).getPrefix())) {
            styleName = OdfUtil.decodeName(((XmlEvent) c.current).getValue());
            return true;
        }
        return false;
    }

    /**
     * Returns true for any anchor-type attribute, including values it cannot map, so the caller
     * treats it as consumed. as-char sets 4097 to 0 and page sets 914 to 1; any other value, such
     * as paragraph, is reported as unsupported.
     */
    public final boolean readAnchorType(OdfDocumentImporter importer, ShapeAttributes prototype, String elementName) {
        XmlReader c = importer.reader;
        if (!"anchor-type".equals(((XmlEvent) c.current).getLocalName())) return false;
        String value = ((XmlEvent) c.current).getValue();
        switch (ATTRIBUTE_NAMES.indexOf(value)) {
            case 16: {
                prototype.set(4097, 0);
                break;
            }
            case 17: {
                prototype.set(914, 1);
                break;
            }
            default: {
                reportUnsupportedValue(elementName, "text:anchor-type", ((XmlEvent) c.current).getValue());
            }
        }
        return true;
    }

    /**
     * Builds the message naming the unexpected tag or attribute and the element it appeared in.
     */
    public final void reportUnexpected(String element, String tag) {
        Utils.format("Tag or attribute with name '{0}' is unexpected for '{1}' element.", tag, element);
    }

    /**
     * insideElement chooses whether the message calls the item an element or an attribute.
     */
    public final void reportUnsupported(int documentItemMask, String elementName, String attrName, boolean insideElement) {
        Utils.format("Import of '{0}'->'{1}' {2} is not supported for this format by Aspose.Words", elementName, attrName, insideElement ? "element" : "attribute");
    }

    /**
     * The item is named as prefix:local-name from the cursor's current node, so this must be
     * called while the cursor still sits on the offending attribute or child; skipItem becomes
     * insideElement.
     */
    public final void reportUnsupportedAttr(int documentItemMask, String itemName, boolean skipItem) {
        reportUnsupported(documentItemMask, itemName, Utils.format("{0}:{1}", ((XmlEvent) reader.current).getPrefix(), ((XmlEvent) reader.current).getLocalName()), skipItem);
    }

    /**
     * Places a shape that has no parent yet. With pending frame paragraphs, the shape joins the
     * paragraph a_2.d returns for pendingFrames, unless that paragraph already ends with a shape,
     * in which case a new paragraph is created and added to pendingFrames. Without pending
     * paragraphs, a non-Story parent receives the shape directly; otherwise a new paragraph wraps
     * it, is recorded, and is appended to the parent when one is given.
     */
    public final void appendShape(CompositeNode parent, Shape shape) {
        if (shape.getParentNode() == null) {
            int size = pendingFrames.size();
            Document doc = this.document;
            if (size > 0) {
                if (((Paragraph) a_2.d(1, pendingFrames)).getLastChild() instanceof Shape) {
                    CompositeNode paragraph = new Paragraph(doc);
                    paragraph.appendChild(shape);
                    pendingFrames.add(paragraph);
                    return;
                }
                ((Paragraph) a_2.d(1, pendingFrames)).appendChild(shape);
                return;
            }
            if (parent != null && !(parent instanceof Story)) {
                parent.appendChild(shape);
                return;
            }
            CompositeNode paragraph = new Paragraph(doc);
            paragraph.appendChild(shape);
            pendingFrames.add(paragraph);
            if (parent != null) {
                parent.appendChild((Node) a_2.d(1, pendingFrames));
            }
        }
    }

    /**
     * Reads style-name, width, height, x and y into elementLevel under 4131, 4132, 4129 and 4130,
     * keeping width and height also in widthValue and heightValue, and passes every other
     * attribute to readAnchorType. It reads this.reader while advancing c, and every caller here
     * passes that same cursor. moveToElement at the end lets the caller start a second pass from
     * the first attribute.
     */
    public final void readSizeAttrs(XmlCursor c, ShapeAttributes elementLevel, String s) {
        while (c.moveToNextAttribute(true)) {
            XmlCursor current = reader;
            if (readStyleNameAttr(current)) continue;
            XmlEvent event = (XmlEvent) current.current;
            if ("width".equals(event.getLocalName())) {
                widthValue = Measure.parseLength(event.getValue());
                elementLevel.set(4131, widthValue);
            } else if ("height".equals(event.getLocalName())) {
                heightValue = Measure.parseLength(event.getValue());
                elementLevel.set(4132, heightValue);
            } else if ("x".equals(event.getLocalName())) {
                elementLevel.set(4129, Measure.parseLength(event.getValue()));
            } else if ("y".equals(event.getLocalName())) {
                elementLevel.set(4130, Measure.parseLength(event.getValue()));
            } else {
                readAnchorType(this, elementLevel, s);
            }
        }
        c.moveToElement();
    }

    /**
     * Parses a viewBox of up to four integers into shape coordinates: left and top go to 4125 and
     * 4126, scaled width and height to 4127 and 4128. The fit flags and ratio are reset first, so
     * they reflect only this call. An empty value or any part that is not an int leaves every
     * attribute unchanged.
     */
    public final void applyViewBox(String clipVal, boolean isUndefinedWidth, boolean isUndefinedHeight, ShapeAttributes elementLevel) {
        fitWidth = false;
        fitHeight = false;
        ratio = 1.0;
        if (!Utils.hasText(clipVal)) return;
        String[] parts = Utils.split(' ', Utils.trim(clipVal, Utils.WHITESPACE));
        int[] clips = new int[4];
        // Parts beyond the fourth are ignored and missing ones stay 0, so "0 0 100" gives a height
        // of 0 and no fit is attempted.
        for (int i = 0; i < parts.length; i++) {
            if (i < 4) {
                int clip = Convert.tryParseInt(parts[i]);
                if (clip != Integer.MIN_VALUE) {
                    clips[i] = clip;
                } else {
                    clips = null;
                    break;
                }
            } else
                break;
        }
        if (clips == null) return;
        int clipWidth = clips[2] - clips[0];
        int clipHeight = clips[3] - clips[1];
        clipRight = clips[2];
        clipBottom = clips[3];
        // Example: "0 0 21600 10800" has a clip ratio of 2.0; with an undefined width and an image
        // ratio of 3.0, clipWidth becomes 64800 and ratio 3.0. With an undefined height and an
        // image ratio of 1.0, clipHeight becomes 21600 instead. A height of 0 or less skips both
        // adjustments.
        if (clipHeight > 0) {
            double clipRatio = (double) clipWidth / clipHeight;
            double imgRatio = widthValue / heightValue;
            if (isUndefinedWidth && clipRatio < imgRatio) {
                clipWidth = (int) (clipWidth * imgRatio);
                ratio = imgRatio;
                fitWidth = true;
            }
            if (isUndefinedHeight && clipRatio > imgRatio) {
                clipHeight = (int) (clipHeight / imgRatio);
                ratio = imgRatio;
                fitHeight = true;
            }
        }
        // The scale is computed from the possibly adjusted size and multiplied into the stored
        // width and height, while the left and top are stored unscaled.
        scale = OdfUtil.getScale(clipWidth, clipHeight);
        elementLevel.set(4125, clips[0]);
        elementLevel.set(4126, clips[1]);
        elementLevel.set(4127, (int) (clipWidth * scale));
        elementLevel.set(4128, (int) (clipHeight * scale));
    }

    /**
     * Imports the package parts in order: the manifest into manifestEntries, an encryption check
     * on content parts, meta.xml into built-in and custom properties, settings.xml into
     * compatibility settings, the styles, then content.xml into sections. Styles come before
     * content because documentReady and the filled style sets are used while shapes and text are
     * read. Any Throwable is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void importDocument() {
        try {
            ItemList formList = this.tableStyles;
            ArrayList frames = this.pendingFrames;
            PackageHolder pkg = packageReader;
            // Without a manifest, manifestEntries stays null and the encryption loop below runs
            // zero times.
            PackageEntry manifestEntry = (PackageEntry) ((StringMap) ((ZipPackage) pkg.value).entries).get("/META-INF/manifest.xml");
            if (manifestEntry != null) {
                XmlCursor manifestReader = new XmlCursor(manifestEntry.stream);
                manifestEntries = new ArrayList<>();
                this.reader = manifestReader;
                while (manifestReader.readToChild(0, "manifest")) {
                    if ("file-entry".equals(((XmlEvent) manifestReader.current).getLocalName())) {
                        ManifestEntry entry = new ManifestEntry();
                        XmlReader c = this.reader;
                        KeywordTable entryNames;
                        XmlEvent event;
                        // ManifestEntry keywords 0 to 2 give the full path, media type and size;
                        // the loop ends when the cursor has no further attribute.
                        while (true) {
                            boolean hasAttribute = c.moveToNextAttribute(true);
                            entryNames = ManifestEntry.KEYWORDS;
                            event = (XmlEvent) c.current;
                            if (!hasAttribute) {
                                break;
                            }
                            switch (entryNames.indexOf(event.getLocalName())) {
                                case 0: {
                                    entry.fullPath = event.getValue();
                                    break;
                                }
                                case 1: {
                                    entry.mediaType = event.getValue();
                                    break;
                                }
                                case 2: {
                                    entry.size = c.getIntValue();
                                    break;
                                }
                            }
                        }
                        // Inside a file-entry, keyword 3 marks an encryption-data child, whose
                        // checksum attributes and nested algorithm, key-derivation and
                        // start-key-generation children are read into one EncryptionData; other
                        // children are skipped.
                        while (c.readToChild(0, "file-entry")) {
                            if (entryNames.indexOf(event.getLocalName()) == 3) {
                                EncryptionData encryptionData = new EncryptionData();
                                entry.encryptionData = encryptionData;
                                KeywordTable dataNames;
                                while (true) {
                                    boolean hasAttribute = c.moveToNextAttribute(true);
                                    dataNames = EncryptionData.KEYWORDS;
                                    if (!hasAttribute) {
                                        break;
                                    }
                                    switch (dataNames.indexOf(event.getLocalName())) {
                                        case 6: {
                                            encryptionData.checksumType = event.getValue();
                                            break;
                                        }
                                        case 7: {
                                            encryptionData.checksum = LongFloatBits.decode(event.getValue());
                                            break;
                                        }
                                    }
                                }
                                // Keywords 8, 9 and 10 select the algorithm, key-derivation and
                                // start-key-generation children; each fills the object already
                                // held by encryptionData.
                                while (c.readToChild(0, "encryption-data")) {
                                    switch (dataNames.indexOf(event.getLocalName())) {
                                        case 8: {
                                            EncryptionAlgorithm checksumType = encryptionData.algorithm;
                                            while (c.moveToNextAttribute(true)) {
                                                switch (EncryptionAlgorithm.KEYWORDS.indexOf(event.getLocalName())) {
                                                    case 0: {
                                                        checksumType.initVector = LongFloatBits.decode(event.getValue());
                                                        break;
                                                    }
                                                    case 1: {
                                                        checksumType.name = event.getValue();
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        case 9: {
                                            KeyDerivation algorithm = encryptionData.keyDerivation;
                                            while (c.moveToNextAttribute(true)) {
                                                switch (KeyDerivation.KEYWORDS.indexOf(event.getLocalName())) {
                                                    case 0: {
                                                        algorithm.salt = LongFloatBits.decode(event.getValue());
                                                        break;
                                                    }
                                                    case 1: {
                                                        algorithm.name = event.getValue();
                                                        break;
                                                    }
                                                    case 2: {
                                                        algorithm.iterationCount = c.getIntValue();
                                                        break;
                                                    }
                                                    case 3: {
                                                        algorithm.keySize = c.getIntValue();
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        case 10: {
                                            KeyGeneration info = encryptionData.startKeyGeneration;
                                            while (c.moveToNextAttribute(true)) {
                                                switch (KeyGeneration.KEYWORDS.indexOf(event.getLocalName())) {
                                                    case 0: {
                                                        info.keySize = c.getIntValue();
                                                        break;
                                                    }
                                                    case 1: {
                                                        info.name = event.getValue();
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {
                                c.skip();
                            }
                        }
                        // Entries without a full-path are dropped, so every stored entry can be
                        // normalized by path.
                        if (entry.fullPath != null) {
                            manifestEntries.add(entry);
                        }
                    } else {
                        manifestReader.skip();
                    }
                }
            }
            ArrayList entries = manifestEntries;
            int entryCount = entries == null ? 0 : entries.size();
            int entryIndex = 0;
            LoadOptions options;
            while (true) {
                options = context;
                if (entryIndex >= entryCount) {
                    break;
                }
                Object manifestItem = entries.get(entryIndex);
                entryIndex++;
                ManifestEntry entry = (ManifestEntry) manifestItem;
                // Only entries that are content parts after path normalization and that carry
                // encryption data reach the password check; every other entry is passed over.
                if (!OdfUtil.isContentPart(OdfUtil.normalizePath(entry.fullPath)) || entry.encryptionData == null) {
                    continue;
                }
                if (!Utils.hasText(null)) {
                    throw new PasswordException("The document password is not set.", 2);
                }
                ArrayList encryptedEntries = manifestEntries;
                int encryptedCount = encryptedEntries.size();
                int encryptedIndex = 0;
                while (encryptedIndex < encryptedCount) {
                    Object encryptedItem = encryptedEntries.get(encryptedIndex);
                    encryptedIndex++;
                    ManifestEntry encryptedEntry = (ManifestEntry) encryptedItem;
                    if (OdfUtil.isContentPart(OdfUtil.normalizePath(encryptedEntry.fullPath)) && encryptedEntry.encryptionData != null) {
                        String fileName = OdfUtil.normalizePath(encryptedEntry.fullPath);
                        ShapeHelper.decrypt(((ZipPackage) pkg.value).getEntry(fileName).stream.open(), encryptedEntry.encryptionData, false);
                        throw null;
                    }
                }
                break;
            }
            char[] durationSeparators = MetaNames.DURATION_SEPARATORS;
            PackageEntry metaEntry = (PackageEntry) ((StringMap) ((ZipPackage) pkg.value).entries).get("/meta.xml");
            Document doc = this.document;
            if (metaEntry != null) {
                XmlCursor metaReader = new XmlCursor(metaEntry.stream);
                this.reader = metaReader;
                skipVersionAttrs(this, "document-meta");
                // Only the meta child of document-meta is read; other children are skipped.
                while (metaReader.readToChild(0, "document-meta")) {
                    if ("meta".equals(((XmlEvent) metaReader.current).getLocalName())) {
                        XmlReader c = this.reader;
                        BuiltInProperties meta = doc.builtInProperties;
                        // Tracks whether a keyword has been seen so that separators go only
                        // between keywords.
                        boolean first = true;
                        while (this.reader.readToChild(0, "meta")) {
                            String elementName = ((XmlEvent) this.reader.current).getLocalName();
                            KeywordTable metaNames = MetaNames.KEYWORDS;
                            metaSwitch: switch (metaNames.indexOf(elementName)) {
                                case 0: {
                                    meta.get("NameOfApplication").setValue(((XmlEvent) c.current).getText());
                                    break;
                                }
                                case 1: {
                                    XmlReader c2 = this.reader;
                                    BuiltInProperties docMeta = doc.builtInProperties;
                                    while (c2.moveToNextAttribute(true)) {
                                        XmlEvent attr = (XmlEvent) c2.current;
                                        switch (metaNames.indexOf(attr.getLocalName())) {
                                            case 22: {
                                                docMeta.get("Template").setValue(attr.getValue());
                                                break;
                                            }
                                            case 7:
                                            case 9:
                                            case 23:
                                            case 24: {
                                                reportUnsupportedAttr(1, "meta:template", false);
                                                break;
                                            }
                                            default: {
                                                reportUnexpected("template", attr.getLocalName());
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 2: {
                                    meta.get("Comments").setValue(((XmlEvent) c.current).getText());
                                    break;
                                }
                                case 3: {
                                    meta.setSubject(((XmlEvent) c.current).getText());
                                    break;
                                }
                                case 4: {
                                    // Keywords are appended one per element with a comma before
                                    // every one except the first, so two keyword elements "a" and
                                    // "b" add "a", then ",", then "b".
                                    String keyword = ((XmlEvent) c.current).getText();
                                    if (!first) {
                                        meta.setKeywords(Utils.format("{0},", meta.getKeywords()));
                                    }
                                    meta.setKeywords(Utils.format("{0}{1}", meta.getKeywords(), keyword));
                                    first = false;
                                    break;
                                }
                                case 5: {
                                    meta.setTitle(((XmlEvent) c.current).getText());
                                    break;
                                }
                                case 6: {
                                    meta.get("LastSavedBy").setValue(((XmlEvent) c.current).getText());
                                    break;
                                }
                                case 7: {
                                    meta.setAuthor(((XmlEvent) c.current).getText());
                                    break;
                                }
                                case 8: {
                                    meta.get("CreateTime").setValue(Convert.parseDateTime(((XmlEvent) c.current).getText()));
                                    break;
                                }
                                case 9: {
                                    meta.get("LastSavedTime").setValue(Convert.parseDateTime(((XmlEvent) c.current).getText()));
                                    break;
                                }
                                case 10: {
                                    meta.get("LastPrinted").setValue(Convert.parseDateTime(((XmlEvent) c.current).getText()));
                                    break;
                                }
                                case 11: {
                                    meta.get("RevisionNumber").setIntValue(c.readIntContent());
                                    break;
                                }
                                case 12: {
                                    // Editing duration in ISO 8601 form (PT..H..M..S), stored in minutes.
                                    String duration = ((XmlEvent) c.current).getText().toUpperCase();
                                    // The editing time is taken from the text after "PT" and
                                    // stored in whole minutes; text without "PT" stores 0.
                                    int start = Utils.indexOf(5, duration, "PT");
                                    int minutes;
                                    if (start != -1) {
                                        start += 2;
                                        String durationStr = duration.substring(start);
                                        String[] parts = Utils.splitAny(durationStr, MetaNames.DURATION_SEPARATORS);
                                        ArrayList partsList = new ArrayList<>();
                                        for (String part : parts) {
                                            if (Utils.hasText(part)) {
                                                Lists.add(partsList, part);
                                            }
                                        }
                                        int hourIndex = Utils.indexOf(5, durationStr, "H");
                                        int minIndex = Utils.indexOf(5, durationStr, "M");
                                        int secIndex = Utils.indexOf(5, durationStr, "S");
                                        double third = Double.NaN;
                                        double firstValue = partsList.size() > 0 ? Convert.parseDouble(parts[0]) : Double.NaN;
                                        double secondValue = partsList.size() > 1 ? Convert.parseDouble(parts[1]) : Double.NaN;
                                        if (partsList.size() > 2) {
                                            third = Convert.parseDouble(parts[2]);
                                        }
                                        // With one part, an S anywhere in the text divides it by
                                        // 60 (90 gives 1), otherwise an M keeps it as minutes,
                                        // otherwise an H multiplies it by 60 (2 gives 120); with
                                        // none of them the result is 0. With two parts the letters
                                        // present decide, e.g. H and M give first * 60 + second.
                                        // With three parts a, b and c the result is a * 60 + b + c
                                        // / 60, truncated, so 1, 30 and 15 give 90.
                                        switch (partsList.size()) {
                                            case 1: {
                                                if (secIndex != -1) {
                                                    minutes = (int) (firstValue / 60.0);
                                                } else if (minIndex == -1) {
                                                    minutes = hourIndex == -1 ? 0 : (int) (firstValue * 60.0);
                                                } else {
                                                    minutes = (int) firstValue;
                                                }
                                                break;
                                            }
                                            case 2: {
                                                if (secIndex != -1 && minIndex != -1) {
                                                    minutes = (int) (secondValue / 60.0 + firstValue);
                                                } else if (secIndex != -1 && hourIndex != -1) {
                                                    minutes = (int) (secondValue / 60.0 + firstValue * 60.0);
                                                } else if (minIndex != -1 && hourIndex != -1) {
                                                    minutes = (int) (firstValue * 60.0 + secondValue);
                                                } else {
                                                    minutes = 0;
                                                }
                                                break;
                                            }
                                            case 3: {
                                                minutes = (int) (third / 60.0 + (firstValue * 60.0 + secondValue));
                                                break;
                                            }
                                            default: {
                                                minutes = 0;
                                                break;
                                            }
                                        }
                                    } else {
                                        minutes = 0;
                                    }
                                    meta.setTotalEditingTime(minutes);
                                    break;
                                }
                                case 13: {
                                    XmlReader c2 = this.reader;
                                    BuiltInProperties stats = doc.builtInProperties;
                                    // Statistic attributes at MetaNames indices 25 to 30 fill the
                                    // matching built-in counters, 31 to 39 are reported as
                                    // unsupported, and anything else as unexpected.
                                    while (c2.moveToNextAttribute(true)) {
                                        XmlEvent attr = (XmlEvent) c2.current;
                                        switch (metaNames.indexOf(attr.getLocalName())) {
                                            case 25: {
                                                int pages = c2.getIntValue();
                                                stats.get("Pages").setIntValue(pages);
                                                break;
                                            }
                                            case 26: {
                                                int paragraphs = c2.getIntValue();
                                                stats.get("Paragraphs").setIntValue(paragraphs);
                                                break;
                                            }
                                            case 27: {
                                                int lines = c2.getIntValue();
                                                stats.get("Lines").setIntValue(lines);
                                                break;
                                            }
                                            case 28: {
                                                int words = c2.getIntValue();
                                                stats.get("Words").setIntValue(words);
                                                break;
                                            }
                                            case 29: {
                                                int charsWithSpaces = c2.getIntValue();
                                                stats.get("CharactersWithSpaces").setIntValue(charsWithSpaces);
                                                break;
                                            }
                                            case 30: {
                                                int characters = c2.getIntValue();
                                                stats.get("Characters").setIntValue(characters);
                                                break;
                                            }
                                            case 31:
                                            case 32:
                                            case 33:
                                            case 34:
                                            case 35:
                                            case 36:
                                            case 37:
                                            case 38:
                                            case 39: {
                                                reportUnsupportedAttr(1, "meta:document-statistic", false);
                                                break;
                                            }
                                            default: {
                                                reportUnexpected("document-statistic", attr.getLocalName());
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                }
                                // A property whose name already exists is left as it is, so the
                                // first value wins; a property without a name is ignored. The text
                                // read after the attributes is converted by value type: keyword
                                // indices 9 and 20 to a date, 19 to a boolean, 21 to a double, any
                                // other type kept as a string.
                                case 14: {
                                    CustomProperties udp = doc.getCustomProperties();
                                    XmlReader c2 = this.reader;
                                    // Returns to the element so the attribute loop starts from the
                                    // first attribute.
                                    c2.moveToElement();
                                    String propertyName = "";
                                    String valueType = "";
                                    XmlEvent event;
                                    while (true) {
                                        boolean hasAttribute = c2.moveToNextAttribute(true);
                                        event = (XmlEvent) c2.current;
                                        if (!hasAttribute) {
                                            break;
                                        }
                                        if ("name".equals(event.getLocalName())) {
                                            propertyName = event.getValue();
                                            if (((KeyedCollection) udp.items).contains(propertyName)) {
                                                break metaSwitch;
                                            }
                                        } else if ("value-type".equals(event.getLocalName())) {
                                            valueType = event.getValue();
                                        }
                                    }
                                    if (!Utils.hasText(propertyName)) {
                                        break;
                                    }
                                    String value = event.getText();
                                    switch (metaNames.indexOf(valueType)) {
                                        case 9:
                                        case 20: {
                                            udp.add(Convert.parseDateTime(value), propertyName);
                                            break;
                                        }
                                        case 19: {
                                            udp.add(Convert.parseBoolean(value), propertyName);
                                            break;
                                        }
                                        case 21: {
                                            udp.add(Convert.parseDouble(value), propertyName);
                                            break;
                                        }
                                        default: {
                                            udp.add(value, propertyName);
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case 15:
                                case 16:
                                case 17:
                                case 18: {
                                    reportUnsupportedAttr(1, "office:meta", true);
                                    break;
                                }
                                default: {
                                    this.reader.skip();
                                    break;
                                }
                            }
                        }
                    } else {
                        metaReader.skip();
                    }
                }
            }
            KeywordTable settingsNames = SettingsImporter.KEYWORDS;
            // Compatibility settings are enabled whether or not settings.xml exists.
            doc.settings.compatibility.setEnabled(true);
            PackageEntry settingsEntry = (PackageEntry) ((StringMap) ((ZipPackage) pkg.value).entries).get("/settings.xml");
            if (settingsEntry != null) {
                XmlCursor settingsReader = new XmlCursor(settingsEntry.stream);
                this.reader = settingsReader;
                skipVersionAttrs(this, "document-settings");
                // Starts true and is replaced by each settings element's
                // SettingsState.initialized, so the last settings element decides; when
                // settings.xml has no settings element it stays true and the compatibility options
                // below are still applied.
                boolean gotConfig = true;
                while (settingsReader.readToChild(0, "document-settings")) {
                    if ("settings".equals(((XmlEvent) settingsReader.current).getLocalName())) {
                        SettingsState cc = new SettingsState(gotConfig);
                        XmlReader c = this.reader;
                        while (c.readToChild(0, "settings")) {
                            if ("config-item-set".equals(((XmlEvent) c.current).getLocalName())) {
                                SettingsImporter.importConfigItemSet(this, cc);
                            } else {
                                c.skip();
                            }
                        }
                        gotConfig = cc.initialized;
                    } else {
                        settingsReader.skip();
                    }
                }
                if (gotConfig) {
                    CompatibilitySettings settings = doc.settings.compatibility;
                    if (doc.compatibilityOptions == null) {
                        doc.compatibilityOptions = new CompatibilityOptions();
                    }
                    CompatibilityOptions compat = doc.compatibilityOptions;
                    compat.modified = true;
                    compat.apply();
                    NamedList compatOptions = settings.options;
                    // A compatibilityMode setting with value "15" is appended to the compatibility
                    // options list each time this branch runs.
                    CompatibilitySetting option = new CompatibilitySetting("compatibilityMode", "http://schemas.microsoft.com/office/word", "15");
                    ArrayList optionItems = compatOptions.items;
                    Lists.add(optionItems, option);
                    optionItems.size();
                }
            }
            // Styles must be in place before content: documentReady is set only after they are
            // imported and is passed to style resolution during the content pass.
            StylesImporter.importStyles(this);
            KeywordTable table2 = ContentNames.KEYWORDS;
            documentReady = true;
            PackageEntry mainEntry = (PackageEntry) ((StringMap) ((ZipPackage) pkg.value).entries).get("/content.xml");
            // Without content.xml the import ends here, skipping the empty-section and page-break
            // fix-ups and the final part processing.
            if (mainEntry == null) return;
            XmlCursor contentReader = new XmlCursor(mainEntry.stream);
            this.reader = contentReader;
            // options is the LoadOptions held in context, assigned on every pass of the encryption
            // loop above.
            PartProcessor listState = new PartProcessor(doc, options);
            skipVersionAttrs(this, "document-content");
            while (contentReader.readToChild(0, "document-content")) {
                KeywordTable names = ContentNames.KEYWORDS;
                // ContentNames index 0 reads font declarations, 1 automatic styles and 2 the body;
                // 3 is reported as unsupported and anything else is skipped.
                switch (names.indexOf(((XmlEvent) contentReader.current).getLocalName())) {
                    case 0: {
                        FontDeclImporter.importFontDecls(this, listState);
                        break;
                    }
                    case 1: {
                        ShapeHelper.importAutomaticStyles(this, listState);
                        break;
                    }
                    case 2: {
                        // With these arguments applyFontHeights walks the common styles, giving
                        // each scaled font size a concrete value before any text is read.
                        applyFontHeights(false, true);
                        while (this.reader.readToChild(0, "body")) {
                            switch (names.indexOf(((XmlEvent) this.reader.current).getLocalName())) {
                                case 4: {
                                    XmlReader c = this.reader;
                                    XmlEvent event;
                                    while (true) {
                                        boolean hasAttribute = c.moveToNextAttribute(true);
                                        event = (XmlEvent) c.current;
                                        if (!hasAttribute) {
                                            break;
                                        }
                                        if ("global".equals(event.getLocalName()) || "use-soft-page-breaks".equals(event.getLocalName())) {
                                            reportUnsupportedAttr(65536, "office:text", false);
                                        }
                                    }
                                    CompositeNode container = null;
                                    while (c.readToChild(0, "text")) {
                                        // listState.process runs with false before each body child
                                        // is read, and once more with true over the whole content
                                        // stream when the import ends.
                                        listState.process((Stream) this.reader.source, false);
                                        // Each child starts from its own style-name, with
                                        // "Standard" when the attribute is absent.
                                        this.styleName = OdfUtil.decodeName(this.reader.getAttribute("style-name", "Standard"));
                                        TextBlockInfo slideLayout = TextBlockImporter.readInfo(this);
                                        String childName = event.getLocalName();
                                        // Children whose names are among the first seven entries
                                        // of OdfUtil.BLOCK_ELEMENTS reuse the current container,
                                        // which may still be null; any other child gets a
                                        // container from createContainer, which receives the
                                        // current one.
                                        switch (OdfUtil.BLOCK_ELEMENTS.indexOf(childName)) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6: {
                                                break;
                                            }
                                            default: {
                                                container = TextBlockImporter.createContainer(this, slideLayout, container);
                                            }
                                        }
                                        // A child TextBlockImporter handles ends this pass;
                                        // otherwise only office:forms is read here and anything
                                        // else is skipped.
                                        if (TextBlockImporter.importBlock(container, this, slideLayout, "office:text"))
                                            continue;
                                        if (!"forms".equals(event.getLocalName())) {
                                            c.skip();
                                            continue;
                                        }
                                        XmlReader c2 = this.reader;
                                        XmlEvent formsEvent;
                                        while (true) {
                                            boolean hasAttribute = c2.moveToNextAttribute(true);
                                            formsEvent = (XmlEvent) c2.current;
                                            if (!hasAttribute) {
                                                break;
                                            }
                                            if ("apply-design-mode".equals(formsEvent.getLocalName()) || "automatic-focus".equals(formsEvent.getLocalName())) {
                                                reportUnsupportedAttr(256, "office:forms", false);
                                            }
                                        }
                                        while (c2.readToChild(0, "forms")) {
                                            // Each form becomes a Form with its own control list;
                                            // form attributes at ContentNames indices 11 to 33 are
                                            // reported with mask 256 and any other as unexpected.
                                            if ("form".equals(formsEvent.getLocalName())) {
                                                Form style = new Form();
                                                ItemList controls = new ItemList('\0', 12);
                                                controls.items = new ArrayList<>();
                                                style.controls = controls;
                                                XmlReader c3 = this.reader;
                                                while (c3.moveToNextAttribute(true)) {
                                                    XmlEvent formAttr = (XmlEvent) c3.current;
                                                    switch (table2.indexOf(formAttr.getLocalName())) {
                                                        case 11:
                                                        case 12:
                                                        case 13:
                                                        case 14:
                                                        case 15:
                                                        case 16:
                                                        case 17:
                                                        case 18:
                                                        case 19:
                                                        case 20:
                                                        case 21:
                                                        case 22:
                                                        case 23:
                                                        case 24:
                                                        case 25:
                                                        case 26:
                                                        case 27:
                                                        case 28:
                                                        case 29:
                                                        case 30:
                                                        case 31:
                                                        case 32:
                                                        case 33: {
                                                            reportUnsupportedAttr(256, "office:form", false);
                                                            break;
                                                        }
                                                        default: {
                                                            reportUnexpected("form", formAttr.getLocalName());
                                                            break;
                                                        }
                                                    }
                                                }
                                                XmlReader c4 = this.reader;
                                                while (c4.readToChild(0, "form")) {
                                                    int childIndex = table2.indexOf(((XmlEvent) c4.current).getLocalName());
                                                    // Children at indices 4 and 8 and controls at 35 to
                                                    // 56 are reported as unsupported inside office:form;
                                                    // checkbox (34) is read into the form's control
                                                    // list; anything else is skipped.
                                                    if (childIndex != 4 && childIndex != 8) {
                                                        switch (childIndex) {
                                                            case 34: {
                                                                ItemList col = style.controls;
                                                                CheckBox checkBox = new CheckBox();
                                                                XmlReader c5 = this.reader;
                                                                while (c5.moveToNextAttribute(true)) {
                                                                    XmlEvent checkBoxAttr = (XmlEvent) c5.current;
                                                                    switch (table2.indexOf(checkBoxAttr.getLocalName())) {
                                                                        case 17:
                                                                        case 26: {
                                                                            reportUnsupportedAttr(256, "form:checkbox", false);
                                                                            break;
                                                                        }
                                                                        case 57: {
                                                                            // The name is taken only when the attribute has the
                                                                            // form prefix; a name with another prefix is
                                                                            // reported instead.
                                                                            if ("form".equals(checkBoxAttr.getPrefix())) {
                                                                                checkBox.name = checkBoxAttr.getValue();
                                                                                break;
                                                                            }
                                                                            reportUnsupportedAttr(1, "form:checkbox", false);
                                                                            break;
                                                                        }
                                                                        case 58: {
                                                                            checkBox.label = checkBoxAttr.getValue();
                                                                            break;
                                                                        }
                                                                        case 59: {
                                                                            checkBox.value = checkBoxAttr.getValue();
                                                                            break;
                                                                        }
                                                                        case 60:
                                                                        case 61:
                                                                        case 62:
                                                                        case 63:
                                                                        case 64:
                                                                        case 65:
                                                                        case 66:
                                                                        case 67:
                                                                        case 68:
                                                                        case 69:
                                                                        case 70:
                                                                        case 71:
                                                                        case 72:
                                                                        case 73: {
                                                                            reportUnsupportedAttr(256, "form:checkbox", false);
                                                                            break;
                                                                        }
                                                                        default: {
                                                                            reportUnexpected("checkbox", checkBoxAttr.getLocalName());
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                XmlReader c6 = this.reader;
                                                                while (c6.readToChild(0, "checkbox")) {
                                                                    if ("properties".equals(((XmlEvent) c6.current).getLocalName()) || "event-listeners".equals(((XmlEvent) c6.current).getLocalName())) {
                                                                        reportUnsupportedAttr(1, "form:checkbox", true);
                                                                    } else {
                                                                        c6.skip();
                                                                    }
                                                                }
                                                                Lists.add(col.items, checkBox);
                                                                continue;
                                                            }
                                                            case 35:
                                                            case 36:
                                                            case 37:
                                                            case 38:
                                                            case 39:
                                                            case 40:
                                                            case 41:
                                                            case 42:
                                                            case 43:
                                                            case 44:
                                                            case 45:
                                                            case 46:
                                                            case 47:
                                                            case 48:
                                                            case 49:
                                                            case 50:
                                                            case 51:
                                                            case 52:
                                                            case 53:
                                                            case 54:
                                                            case 55:
                                                            case 56: {
                                                                break;
                                                            }
                                                            default: {
                                                                c4.skip();
                                                                continue;
                                                            }
                                                        }
                                                    }
                                                    reportUnsupportedAttr(1, "office:form", true);
                                                }
                                                // Every form read is appended to tableStyles, even
                                                // one with no recognised controls.
                                                Lists.add(formList.items, style);
                                                continue;
                                            }
                                            c2.skip();
                                        }
                                    }
                                    break;
                                }
                                // Body content kinds at indices 5 to 10 are reported as
                                // unsupported elements inside office:body; unknown ones are
                                // skipped.
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10: {
                                    reportUnsupportedAttr(1, "office:body", true);
                                    break;
                                }
                                default: {
                                    this.reader.skip();
                                    break;
                                }
                            }
                        }
                        // Paragraphs created to wrap story-level shapes are attached to the first
                        // section's body only if no other code gave them a parent; with no section
                        // yet, one is made from the Standard entry of defaultStyles and added.
                        if (frames.size() > 0) {
                            Section mainSection = doc.getFirstSection();
                            if (mainSection == null) {
                                mainSection = SectionFactory.create(this.defaultStyles.getByName("Standard"));
                                doc.getSections().add(mainSection);
                            }
                            for (Object frameObj : frames) {
                                Node frame = (Paragraph) frameObj;
                                if (frame.getParentNode() == null)
                                    mainSection.getBody().appendChild(frame);
                            }
                            frames.clear();
                        }
                        break;
                    }
                    case 3: {
                        reportUnsupportedAttr(1, "office:document-content", true);
                        break;
                    }
                    default: {
                        contentReader.skip();
                        break;
                    }
                }
            }
            // Every unlocked section whose body has no children gets one empty paragraph.
            SectionCollection docSections = doc.getSections();
            SectionIterator sectionIter = new SectionIterator(docSections);
            while (sectionIter.hasNext()) {
                Section sec = (Section) sectionIter.next();
                if (!sec.isLocked() && !sec.getBody().hasChildNodes())
                    sec.getBody().getParagraphs().add(new Paragraph(doc));
            }
            SectionCollection docSections2 = doc.getSections();
            SectionIterator sectionIter2 = new SectionIterator(docSections2);
            while (sectionIter2.hasNext()) {
                Section sec = (Section) sectionIter2.next();
                // Page-break handling sets 2390 only where a section does not already have a
                // value, so explicit section values are kept.
                if (hasPageBreaks && sec.attributes.get(2390) == null)
                    sec.attributes.set(2390, Boolean.TRUE);
            }
            LayoutOptions fl = doc.settings.layoutOptions;
            if (hasPageBreaks) {
                fl.enabled = true;
                fl.mode = 2;
            }
            // The final pass over the content stream with true runs after sections and layout
            // options are settled.
            listState.process(mainEntry.stream, true);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable, checked ones included, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    /**
     * Builds the message naming the unsupported value together with its element and attribute.
     */
    public final void reportUnsupportedValue(String element, String attrName, String value) {
        Utils.format("Import of '{0}' value for '{1}' -> '{2}' attribute is not supported for this format by Aspose.Words", value, element, attrName);
    }

    /**
     * Gives every TextStyle that has a positive fontScale but no explicit size (190) a concrete
     * size, scaled from the nearest ancestor that has one. With isCharacterStyles false the common
     * styles are walked; with both flags true the automatic styles; with only isCharacterStyles
     * true, styles are read from the master set while the count comes from styleSets.getCount.
     */
    public final void applyFontHeights(boolean isCharacterStyles, boolean isParagraphStyles) {
        int i = 0;
        while (true) {
            // The count is read again on every pass, so it follows the set chosen by the flags.
            int count = styleSets.getCount();
            if (!isCharacterStyles) {
                count = ((StyleSet) styleSets.commonStyles).items.size();
            } else if (isParagraphStyles) {
                count = ((StyleSet) styleSets.automaticStyles).items.size();
            }
            if (i >= count) {
                return;
            }
            OdfStyle style;
            if (!isCharacterStyles) {
                style = ((StyleSet) styleSets.commonStyles).get(i);
            } else if (isParagraphStyles) {
                style = ((StyleSet) styleSets.automaticStyles).get(i);
            } else {
                style = ((StyleSet) styleSets.masterStyles).get(i);
            }
            TextStyle listStyle = (TextStyle.class.isInstance(style) ? (TextStyle) style : null);
            if (listStyle != null) {
                FormatAttributes format = listStyle.textAttributes;
                // Styles that already carry 190, have no text attributes, or have a scale of 0 or
                // less are left unchanged.
                if (!(listStyle.fontScale <= 0.0) && format != null && !format.contains(190)) {
                    // Resolve the parent font size and scale it by the style's percentage.
                    String parentName = listStyle.parentName;
                    int parentSize = -1;
                    // Walks up the parent chain: a parent with 190 ends the walk with its size; a
                    // parent without one passes on to its own parent unless it is "Standard"; a
                    // missing parent ends the walk with the default of 20.
                    while (true) {
                        TextStyle parentStyle = (TextStyle) styleSets.find(parentName, listStyle.family);
                        int size = 20;
                        if (parentStyle != null) {
                            AttributeMap parentFormat = parentStyle.textAttributes;
                            if (parentFormat != null && parentFormat.contains(190)) {
                                parentSize = parentFormat.getFontSize();
                                parentName = null;
                            } else if (!"Standard".equals(parentName)) {
                                parentName = parentStyle.parentName;
                            } else {
                                parentName = null;
                            }
                            if (Utils.hasText(parentStyle.name) && parentSize == -1) {
                                continue;
                            }
                            if (parentSize != -1) {
                                size = parentSize;
                            }
                        }
                        // Example: a parent size of 24 and a fontScale of 150 store round(24 * 150
                        // / 100) = 36; with no sized ancestor, a fontScale of 50 stores 10.
                        format.set(190, Arrays2.roundToInt(size * listStyle.fontScale / 100.0));
                        break;
                    }
                }
            }
            i++;
        }
    }

    /**
     * Casting to the unchecked type parameter lets a checked Throwable leave importDocument
     * without being declared or wrapped; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Parses chart XML into in-memory chart objects by walking a shared streaming reader taken from a
 * ChartContext. Each read method expects the reader to sit on the opening tag of its element. It
 * then loops over child elements until that element closes, and looks up each child name in
 * tagIndex to pick a handler. Children it does not handle are passed to skipUnknown and skipped.
 * Methods that read attributes do so first and call endElement before visiting children. The
 * nested readers share that one cursor, so each handler has to consume its whole element before
 * the loop moves on.
 */
package app.chart.xml;

import util.ItemCursor;
import util.KeywordTable;
import util.ListCursor;
import util.ListUtil;
import util.Numbers;
import engine.Utils;
import util.XmlToken;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only static read helpers over one shared keyword table; subclasses reuse them, and the
 * class keeps no per-instance state.
 */
public abstract class ChartReader extends BaseReader {
   /**
    * A name's position in this array is the number its switch cases test, so "extLst" is 14,
    * "spPr" is 18, "v" is 79 and "pt" is 96. Inserting, removing or reordering a name shifts every
    * later index and silently changes what each switch in this class matches, so new names can
    * only be appended.
    */
   public static final KeywordTable tagIndex = new KeywordTable(new String[]{
      "bodyPr", "lstStyle", "p", "blipFill", "gradFill", "grpFill", "noFill", "pattFill",
      "solidFill", "ln", "effectLst", "effectDag", "scene3d", "sp3d", "extLst",
      "custGeom", "xfrm", "prstGeom", "spPr",
      "pos", "align", "overlay", "layout", "legendEntry", "legendPos", "txPr",
      "delete", "idx", "pivotFmt", "dLbl", "marker", "depthPercent", "hPercent",
      "perspective", "rAngAx", "rotX", "rotY", "chartObject", "data", "formatting",
      "selection", "userInterface", "fmtId", "name", "downBars", "gapWidth",
      "upBars", "secondPiePt", "bandFmt", "showHorzBorder", "showKeys", "showOutline",
      "showVertBorder", "thickness", "pictureOptions", "tx", "formatCode", "sourceLinked",
      "logBase", "max", "min", "orientation", "majorUnit", "minorUnit", "builtInUnit",
      "custUnit", "dispUnitsLbl", "unitsLabel", "manualLayout", "h", "w", "x", "y",
      "hMode", "wMode", "xMode", "yMode", "layoutTarget", "rich", "v", "strRef", "txData",
      "f", "datalabelsRange", "uniqueId", "nf", "strCache", "dlblRangeCache", "numCache",
      "multiLvlStrCache", "lvl", "multiLvlStrRef", "strDim", "numDim", "numRef", "ptCount",
      "pt", "bubble3D", "explosion", "invertIfNegative", "applyToEnd", "applyToFront",
      "applyToSides", "pictureFormat", "pictureStackUnit", "size", "symbol", "dLblPos",
      "numFmt", "separator", "showBubbleSize", "showCatName", "showLeaderLines",
      "showLegendKey", "showPercent", "showSerName", "showVal", "leaderLines", "visibility",
      "dataLabel", "dataLabelHidden", "showDataLabelsRange", "xForSave", "errBarType",
      "errDir", "errValType", "minus", "plus", "noEndCap", "val", "strLit", "numLit",
      "backward", "dispEq", "dispRSqr", "forward", "intercept", "order", "period",
      "trendlineLbl", "trendlineType", "minColor", "midColor", "maxColor",
      "parentLabelLayout", "regionLabelLayout", "aggregation", "binning", "statistics",
      "subtotals", "geography", "connectorLines", "meanLine", "meanMarker",
      "nonoutliers", "outliers", "intervalClosed", "underflow", "overflow",
      "binSize", "binCount"
   });

   /**
    * Fills a ScaleInfo from the current element. The dir attribute is parsed with 0 as the
    * fallback when it is absent, and the element's text content becomes the stored text.
    */
   public static void readDirection(XmlReader reader, ScaleInfo formula) {
      String dir = reader.attr("dir", "");
      formula.direction = EnumParsers.DIRECTION.parse(0, dir);
      formula.text = ((XmlToken)reader.token).text();
   }

   /**
    * An "auto" value only raises the auto flag and leaves the stored number as it was. Any other
    * value is parsed as a number and clears auto. Both paths clear inherited, so the target always
    * counts as explicitly set afterward.
    */
   public static void readAutoFlag(XmlReader reader, AutoValue target) {
      if ("auto".equals(((XmlToken)reader.token).value())) {
         target.auto = true;
         target.inherited = false;
      } else {
         target.value = Numbers.parseNumber(((XmlToken)reader.token).value());
         target.auto = false;
         target.inherited = false;
      }
   }

   /**
    * Reads the children of a marker element into four property keys. Key 0 gets the symbol, parsed
    * from val with "none" as the default, and key 1 gets the size (tag 105), with 7 when val is
    * missing. Key 2 gets an spPr shape and key 3 the extLst reference. A repeated child overwrites
    * the earlier value under the same key.
    */
   public static void readMarkers(ChartContext context, MarkerSettings marker) {
      XmlStreamReader reader = context.reader;

      while (reader.nextChild(0, "marker")) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            marker.properties.put(3, ReferenceReader.readReference(context));
            break;
         case 18:
            ShapeSpec shape = new ShapeSpec();
            readSpPr(context, shape);
            marker.properties.put(2, shape);
            break;
         // Tag 105 is "size"; tag 106, below, is "symbol".
         case 105:
            marker.properties.put(1, reader.intAttr(7, "val"));
            break;
         case 106:
            PropertyMap properties = marker.properties;
            String symbol = reader.attr("val", "none");
            properties.put(0, EnumParsers.SYMBOL.parse(0, symbol));
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }
   }

   /**
    * Tag 0 (bodyPr) replaces any earlier body with a fresh one. Tag 1 (lstStyle) creates the list
    * style only once and merges later occurrences into it. Each tag 2 (p) appends a new StyleSheet
    * to the holder's paragraph list.
    */
   public static void readTxPr(ChartContext context, TextHolder holder) {
      while(context.reader.nextChild(0, "txPr")) {
         String name = ((XmlToken)context.reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 0:
            holder.body = new TextBody();
            TextReader.readTextBody(context, holder.body(), context.theme);
            break;
         case 1:
            if (holder.listStyle == null) {
               holder.listStyle = new TextListProps();
            }

            TextReader.readListProps(context, holder.listStyle);
            break;
         case 2:
            // The rule's font defaults are set to the shared TextHolder default before
            // readRichStyle runs, so the parsed paragraph style is layered over those defaults.
            StyleSheet sheet = new StyleSheet();
            StyleRule rule = sheet.rule();
            FontDefaults font = TextHolder.defaultFont;
            rule.font.defaults = font;
            ListUtil.put(holder.paragraphs, sheet);
            TextReader.readRichStyle(sheet, context);
            break;
         default:
            skipUnknownElement(context.reader);
         }
      }

   }

   /**
    * Tags 3 to 8 are the six fill kinds, and each goes to FillReader, so the last fill child wins.
    * effectLst (10) and effectDag (11) share EffectReader and differ only in the third argument.
    * Both write shape.effects, so the later one replaces the earlier.
    */
   public static void readSpPr(ChartContext context, ShapeSpec shape) {
      ThemeContext theme = context.theme;

      while(context.reader.nextChild(0, "spPr")) {
         String name = ((XmlToken)context.reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            shape.fill = FillReader.readFill(context);
            break;
         case 9:
            shape.line = LineReader.readLine(context);
            break;
         case 10:
            shape.effects = EffectReader.readEffects(context, false, false);
            break;
         case 11:
            shape.effects = EffectReader.readEffects(context, false, true);
            break;
         case 12:
            shape.scene3d = Shape3DReader.readScene3d(context, false, theme);
            break;
         case 13:
            shape.shape3d = Shape3DReader.readShape3d(context, false, theme);
            break;
         case 14:
            shape.extensions = ReferenceReader.readReference(context);
            break;
         default:
            skipUnknownElement(context.reader);
         }
      }

   }

   /**
    * Reference children (strRef, datalabelsRange, multiLvlStrRef, numRef) set builder.data through
    * readSeriesRef. Literal children add a new cache to the builder and fill it in place: strLit
    * (130) gets type 1 and numLit (131) gets type 2.
    */
   public static void readAxis(ChartContext context, AxisBuilder builder) {
      XmlStreamReader reader = context.reader;
      String parentName = ((XmlToken)reader.token).name();

      while(reader.nextChild(0, parentName)) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 80:
         case 83:
         case 91:
         case 94:
            builder.data = readSeriesRef(context);
            break;
         case 130:
            // The cache is added before it is read, because readCacheData fills the object that
            // builder.current() returns, and that is the one just added.
            builder.add(new CacheData(1));
            readCacheData(context, builder.current());
            break;
         case 131:
            builder.add(new CacheData(2));
            readCacheData(context, builder.current());
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

   }

   /**
    * Handles one child element, already positioned by the caller, and stores its value in options
    * under a numeric key. Key 11 is fed by both showSerName and visibility, key 8 by showCatName
    * and visibility, and key 12 by showVal and visibility. Whichever of these elements comes last
    * decides the value. Boolean elements default to true when val is missing.
    */
   public static void readChildElement(ChartContext context, ChartOptions options) {
      XmlStreamReader reader = context.reader;
      String name = ((XmlToken)reader.token).name();
      int tag = tagIndex.indexOf(name);
      switch(tag) {
      case 14:
         options.put(19, ReferenceReader.readReference(context));
         break;
      case 18:
         ShapeSpec shape = new ShapeSpec();
         readSpPr(context, shape);
         options.put(15, shape);
         break;
      case 22:
         ManualLayout layout = readLayout(context);
         options.put(4, layout);
         break;
      case 25:
         TextHolder textProperties = new TextHolder();
         readTxPr(context, textProperties);
         options.put(17, textProperties);
         break;
      case 26:
         boolean deleted = reader.boolAttr("val", true);
         options.put(1, deleted);
         break;
      case 27:
         int index = reader.intAttr(0, "val");
         options.put(3, index);
         break;
      case 55:
         LabelData text = readTitleText(context);
         options.put(16, text);
         break;
      default:
         skipUnknown(reader);
         reader.skipElement();
         break;
      // Tag 107 is dLblPos, parsed with "center" as the default. It is stored under key 2, the
      // same key readSeries and readPlotArea use for a pos attribute.
      case 107:
         String position = reader.attr("val", "center");
         options.put(2, EnumParsers.ALIGNMENT.parse(0, position));
         break;
      case 108:
         // Only the numFmt attributes are read here, through readListValues, which walks
         // attributes and does not move into child elements.
         ListValues numberFormat = readListValues(reader);
         options.put(5, numberFormat);
         break;
      case 109:
         String separator = ((XmlToken)reader.token).text();
         options.put(6, separator);
         break;
      case 110:
         boolean showBubbleSize = reader.boolAttr("val", true);
         options.put(7, showBubbleSize);
         break;
      case 111:
         boolean showCategoryName = reader.boolAttr("val", true);
         options.put(8, showCategoryName);
         break;
      case 112:
         boolean showLeaderLines = reader.boolAttr("val", true);
         options.put(13, showLeaderLines);
         break;
      case 113:
         boolean showLegendKey = reader.boolAttr("val", true);
         options.put(9, showLegendKey);
         break;
      case 114:
         boolean showPercent = reader.boolAttr("val", true);
         options.put(10, showPercent);
         break;
      case 115:
         boolean showSeriesName = reader.boolAttr("val", true);
         options.put(11, showSeriesName);
         break;
      case 116:
         boolean showValue = reader.boolAttr("val", true);
         options.put(12, showValue);
         break;
      case 117:
         ShapeSpec leaderLines = new ShapeSpec();
         readGroupProperties(context, leaderLines);
         options.put(18, leaderLines);
         break;
      // A visibility element sets three flags at once from attributes. seriesName and categoryName
      // default to false and value defaults to true, so an empty visibility element shows only the
      // value.
      case 118:
         boolean seriesName = reader.boolAttr("seriesName", false);
         options.put(11, seriesName);
         boolean categoryName = reader.boolAttr("categoryName", false);
         options.put(8, categoryName);
         boolean value = reader.boolAttr("value", true);
         options.put(12, value);
         break;
      case 121:
         boolean showRange = reader.boolAttr("val", true);
         options.put(14, showRange);
         break;
      case 122:
         boolean forSave = reader.boolAttr("val", true);
         options.put(20, forSave);
      }

   }

   /**
    * Stores the type attribute under typeKey, parsed with 3 as the fallback, and an extLst child
    * under extensionKey. Because the caller picks both keys, the same routine serves different
    * builder slots. Every other child is skipped.
    */
   public static void readTypeElement(ChartContext context, TypeBuilder builder, int typeKey, int extensionKey) {
      XmlStreamReader reader = context.reader;
      String parentName = ((XmlToken)reader.token).name();
      String type = reader.attr("type", "");
      builder.set(typeKey, EnumParsers.TYPE.parse(3, type));

      while(reader.nextChild(0, parentName)) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            builder.set(extensionKey, ReferenceReader.readReference(context));
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

   }

   /**
    * Chooses the cache type from the parent element's tag. strRef and datalabelsRange give 1,
    * multiLvlStrRef and strDim give 3, numDim gives 4, numRef gives 2 and anything else gives 0. A
    * numRef therefore produces a type 2 cache, so readCacheData applies its numeric format pass to
    * its points. The grouping comes from the type attribute, with 0 as the fallback.
    */
   public static AxisData readSeriesRef(ChartContext context) {
      XmlStreamReader reader = context.reader;
      String parentName = ((XmlToken)reader.token).name();
      int parentTag = tagIndex.indexOf(parentName);
      int cacheType;
      switch(parentTag) {
      case 80:
      case 83:
         cacheType = 1;
         break;
      case 91:
      case 92:
         cacheType = 3;
         break;
      case 93:
         cacheType = 4;
         break;
      case 94:
         cacheType = 2;
         break;
      default:
         cacheType = 0;
      }

      AxisData ref = new AxisData();
      ref.cache = new CacheData(cacheType);
      String type = reader.attr("type", "");
      ref.grouping = EnumParsers.GROUPING.parse(0, type);

      while(reader.nextChild(0, parentName)) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            ref.extensions = ReferenceReader.readReference(context);
            break;
         // Tag 82 (f) writes into the ScaleInfo returned by getFillProperties. Tag 85 (nf) creates
         // formatFormula lazily, so a repeated nf reuses the same object.
         case 82:
            ScaleInfo formula = ref.getFillProperties();
            readDirection(reader, formula);
            break;
         case 85:
            if (ref.formatFormula == null) {
               ref.formatFormula = new ScaleInfo();
            }

            readDirection(reader, ref.formatFormula);
            break;
         // strCache, dlblRangeCache and numCache all fill the one cache created above, so a second
         // cache child adds its points to the same CacheData.
         case 86:
         case 87:
            readCacheData(context, ref.cache);
            break;
         case 88:
            readCacheData(context, ref.cache);
            break;
         // A multiLvlStrCache is walked inline, not through readCacheData. Its lvl children are
         // read as text levels, ptCount sets the point count, and extLst goes onto the cache.
         case 89:
            CacheData cache = ref.cache;
            XmlStreamReader levelReader = context.reader;

            while(levelReader.nextChild(0, "multiLvlStrCache")) {
               String levelName = ((XmlToken)levelReader.token).name();
               int levelTag = tagIndex.indexOf(levelName);
               switch(levelTag) {
               case 14:
                  cache.extensions = ReferenceReader.readReference(context);
                  break;
               case 90:
                  readCacheLevels(levelReader, cache, false);
                  break;
               case 95:
                  cache.pointCount = levelReader.intAttr(0, "val");
                  break;
               default:
                  skipUnknown(levelReader);
                  levelReader.skipElement();
               }
            }
            break;
         // A lvl directly under this element counts as numeric only when the parent is numDim.
         // Under strDim or multiLvlStrRef the levels are read as text.
         case 90:
            boolean numeric = "numDim".equals(parentName);
            readCacheLevels(reader, ref.cache, numeric);
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      return ref;
   }

   /**
    * The text can come from three sources: rich text (kind 1), a literal v value (kind 0), or a
    * strRef reference. A v child clears any reference read earlier. A strRef read after a v sets a
    * reference without changing kind or the literal value.
    */
   public static LabelData readTitleText(ChartContext context) {
      XmlStreamReader reader = context.reader;
      LabelData label = new LabelData();

      while(reader.nextChild(0, "tx")) {
         XmlToken token = (XmlToken)reader.token;
         String name = token.name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            label.extensions = ReferenceReader.readReference(context);
            break;
         case 78:
            RichText rich = new RichText();
            label.kind = 1;
            label.richText = rich;
            TextReader.readRichText(context, rich, "rich");
            break;
         case 79:
            String value = token.text();
            label.kind = 0;
            label.displayText = value;
            label.value = value;
            label.reference = null;
            break;
         case 80:
            label.reference = readSeriesRef(context);
            break;
         // Inside txData, a v child behaves like a direct v. An f child replaces label.formula
         // with a fresh ScaleInfo and sets kind to 0 without touching the displayed text.
         case 81:
            XmlStreamReader dataReader = context.reader;

            while(dataReader.nextChild(0, "txData")) {
               XmlToken dataToken = (XmlToken)dataReader.token;
               int dataTag = tagIndex.indexOf(dataToken.name());
               switch(dataTag) {
               case 79:
                  String text = dataToken.text();
                  label.kind = 0;
                  label.displayText = text;
                  label.value = text;
                  label.reference = null;
                  break;
               case 82:
                  ScaleInfo formula = label.formula = new ScaleInfo();
                  label.kind = 0;
                  readDirection(dataReader, formula);
                  break;
               default:
                  skipUnknown(dataReader);
                  dataReader.skipElement();
               }
            }
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      return label;
   }

   /**
    * Returns null unless a manualLayout child is present, so callers must accept a missing layout.
    * Each manualLayout starts a fresh object, so only the last one survives. An extLst directly
    * under layout is skipped, while one inside manualLayout is kept as extensions.
    */
   public static ManualLayout readLayout(ChartContext context) {
      XmlStreamReader reader = context.reader;
      ManualLayout layout = null;

      while(reader.nextChild(0, "layout")) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            skipEndTag(reader);
            break;
         case 68:
            layout = new ManualLayout();
            XmlStreamReader layoutReader = context.reader;

            while(layoutReader.nextChild(0, "manualLayout")) {
               int childTag = tagIndex.indexOf(((XmlToken)layoutReader.token).name());
               String mode;
               switch(childTag) {
               case 14:
                  layout.extensions = ReferenceReader.readReference(context);
                  break;
               case 69:
                  // Missing val attributes give a coordinate of 0.0. The mode fields below fall
                  // back to "factor" and the target falls back to "outer" before parsing.
                  layout.height = layoutReader.doubleAttr(0.0D, "val");
                  break;
               case 70:
                  layout.width = layoutReader.doubleAttr(0.0D, "val");
                  break;
               case 71:
                  layout.x = layoutReader.doubleAttr(0.0D, "val");
                  break;
               case 72:
                  layout.y = layoutReader.doubleAttr(0.0D, "val");
                  break;
               case 73:
                  mode = layoutReader.attr("val", "factor");
                  layout.heightMode = EnumParsers.LAYOUT_MODE.parse(1, mode);
                  break;
               case 74:
                  mode = layoutReader.attr("val", "factor");
                  layout.widthMode = EnumParsers.LAYOUT_MODE.parse(1, mode);
                  break;
               case 75:
                  mode = layoutReader.attr("val", "factor");
                  layout.xMode = EnumParsers.LAYOUT_MODE.parse(1, mode);
                  break;
               case 76:
                  mode = layoutReader.attr("val", "factor");
                  layout.yMode = EnumParsers.LAYOUT_MODE.parse(1, mode);
                  break;
               case 77:
                  mode = layoutReader.attr("val", "outer");
                  layout.layoutTarget = EnumParsers.LAYOUT_TARGET.parse(1, mode);
                  break;
               default:
                  skipUnknown(layoutReader);
                  layoutReader.skipElement();
               }
            }
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      return layout;
   }

   /**
    * Reads extLst, spPr, thickness and pictureOptions children under whatever element the reader
    * is on. spPr is merged into the object returned by labels.getSpPr(). Thickness defaults to 0
    * when val is missing.
    */
   public static DataLabels readDataLabels(ChartContext context) {
      XmlStreamReader reader = context.reader;
      String parentName = ((XmlToken)reader.token).name();
      DataLabels labels = new DataLabels();

      while(reader.nextChild(0, parentName)) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            labels.extensions = ReferenceReader.readReference(context);
            break;
         case 18:
            readSpPr(context, labels.getSpPr());
            break;
         case 53:
            labels.thickness = reader.intAttr(0, "val");
            break;
         case 54:
            labels.pictureOptions = readPictureOptions(reader);
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      return labels;
   }

   /**
    * The three boolean flags default to true when val is missing. pictureFormat is parsed from val
    * with "stack" as the default.
    */
   public static FlagSet readPictureOptions(XmlReader reader) {
      FlagSet options = new FlagSet();

      while(reader.nextChild(0, "pictureOptions")) {
         String name = ((XmlToken)reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 100:
            options.applyToEnd = reader.boolAttr("val", true);
            break;
         case 101:
            options.applyToFront = reader.boolAttr("val", true);
            break;
         case 102:
            options.applyToSides = reader.boolAttr("val", true);
            break;
         case 103:
            String format = reader.attr("val", "stack");
            options.pictureFormat = EnumParsers.DISPLAY_MODE.parse(0, format);
            break;
         case 104:
            double unit = reader.doubleAttr(0.0D, "val");
            // Only a positive stack unit replaces the existing value. A missing attribute reads as
            // 0.0, so absent, zero and negative values all leave stackUnit unchanged.
            if (unit > 0.0D) {
               options.stackUnit = unit;
            }
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      return options;
   }

   /**
    * Mirrors readAutoFlag: "auto" returns the shared AUTO instance, and any other text is parsed
    * as a number and wrapped in a new ColorValue.
    */
   public static ColorValue readColor(XmlReader reader) {
      String value = ((XmlToken)reader.token).value();
      return "auto".equals(value) ? ColorValue.AUTO : new ColorValue(Numbers.parseNumber(((XmlToken)reader.token).value()));
   }

   /**
    * Walks only the current element's attributes. Each formatCode attribute is appended with add,
    * sourceLinked sets linked, and any other attribute goes to skipUnknown.
    */
   public static ListValues readListValues(XmlReader reader) {
      ListValues values = new ListValues();

      while(reader.nextAttribute(true)) {
         XmlToken token = (XmlToken)reader.token;
         String name = token.name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 56:
            values.add(token.value());
            break;
         case 57:
            values.linked = reader.boolValue();
            break;
         default:
            skipUnknown(reader);
         }
      }

      return values;
   }

   /**
    * Fills an existing cache from the children of the current element. formatCode sets the
    * cache-wide format, ptCount sets the point count, and each pt is read with the cache's own
    * type. For a type 1 cache, readPointData therefore yields text items, and for any other type
    * it yields parsed numbers.
    */
   public static void readCacheData(ChartContext context, CacheData data) {
      XmlStreamReader reader = context.reader;
      String parentName = ((XmlToken)reader.token).name();

      while(reader.nextChild(0, parentName)) {
         XmlToken token = (XmlToken)reader.token;
         String name = token.name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
            data.extensions = ReferenceReader.readReference(context);
            break;
         case 56:
            data.formatCode = token.text();
            break;
         case 95:
            data.pointCount = reader.intAttr(0, "val");
            break;
         case 96:
            data.addItem(readPointData(reader, data.type));
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      // Numeric points without their own format code take the cache's one.
      if (data.type == 2) {
         // The iterator is cast to ListCursor to reach its inner cursor. The loop ends by
         // returning from the method once that cursor has no next item, and an empty cache returns
         // right away.
         Iterator iterator = data.iterator();

         while(true) {
            ListCursor items = (ListCursor)iterator;
            if (!((ItemCursor)items.cursor).hasNext()) {
               return;
            }

            NumberItem item = (NumberItem)((ItemCursor)items.cursor).next();
            if (!Utils.hasText(item.formatCode)) {
               // formatIndex is set to -1 with the inherited code, so only the code filled in from
               // the cache is marked this way.
               item.formatCode = FormatUtil.format(data.formatCode);
               item.formatIndex = -1;
            }
         }
      }

   }

   /**
    * Only spPr children are read, all into the one shape passed in, so a repeated spPr merges into
    * the same object. Other children are skipped.
    */
   public static void readGroupProperties(ChartContext context, ShapeSpec shape) {
      String parentName = ((XmlToken)context.reader.token).name();

      while(context.reader.nextChild(0, parentName)) {
         String name = ((XmlToken)context.reader.token).name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 18:
            readSpPr(context, shape);
            break;
         default:
            skipUnknownElement(context.reader);
         }
      }

   }

   /**
    * Creates an element that shares the caller's options and space. In namespace 28 it first reads
    * pos (key 2) and idx (key 3) from attributes and closes the start tag. Every child then goes
    * through readChildElement, so a child idx or dLblPos can overwrite the attribute value.
    */
   public static ChartElement readSeries(ChartContext context, ChartOptions options, ChartSpace space) {
      XmlStreamReader reader = context.reader;
      ChartElement element = new ChartElement(options, space);
      String parentName = ((XmlToken)reader.token).name();
      XmlToken token = (XmlToken)reader.token;
      if (Utils.matches(token.namespace(), NsTags.of(28, false))) {
         while(reader.nextAttribute(true)) {
            String name = token.name();
            int tag = tagIndex.indexOf(name);
            switch(tag) {
            case 19:
               String position = token.value();
               element.options.put(2, EnumParsers.ALIGNMENT.parse(0, position));
               break;
            case 27:
               int index = reader.intValue();
               element.options.put(3, index);
               break;
            default:
               skipUnknown(reader);
            }
         }

         reader.endElement();
      }

      while(reader.nextChild(0, parentName)) {
         readChildElement(context, element.options);
      }

      return element;
   }

   /**
    * Builds a plot from its children, keying each dLbl or dataLabel element by its index in
    * seriesMap. Elements that share an index replace earlier ones. Once reading ends, it removes
    * the show flags when the chart version requires it and post-processes every stored label. The
    * flags object, when given, is marked changed before any parsing.
    */
   public static PlotBuilder readPlotArea(ChartContext context, ChartSpace space, ChartFlags flags) {
      XmlStreamReader reader = context.reader;
      PlotBuilder plot = new PlotBuilder(space, flags);
      if (flags != null) {
         flags.changed = true;
      }

      ChartOptions options = plot.options;
      String parentName = ((XmlToken)reader.token).name();
      XmlToken token = (XmlToken)reader.token;
      // A pos attribute is honoured only in namespace 28 and only when non-empty. An absent
      // attribute therefore leaves key 2 unset rather than writing a parsed default.
      if (Utils.matches(token.namespace(), NsTags.of(28, false))) {
         String position = reader.attr("pos", "");
         if (Utils.hasText(position)) {
            options.put(2, EnumParsers.ALIGNMENT.parse(0, position));
         }
      }

      while(reader.nextChild(0, parentName)) {
         String name = token.name();
         int tag = tagIndex.indexOf(name);
         switch(tag) {
         case 14:
         case 18:
         case 25:
         case 26:
         case 107:
         case 108:
         case 109:
         case 110:
         case 111:
         case 112:
         case 113:
         case 114:
         case 115:
         case 116:
         case 117:
         case 118:
            readChildElement(context, options);
            break;
         case 29:
            ChartElement label = readSeries(context, options, space);
            plot.seriesMap.put(label.index(), label);
            break;
         case 119:
            ChartElement dataLabel = readSeries(context, options, space);
            plot.seriesMap.put(dataLabel.index(), dataLabel);
            break;
         // dataLabelHidden marks the label at idx with key 1, the key delete uses. An idx that is
         // missing reads as -1 and is ignored.
         case 120:
            int index = reader.intAttr(-1, "idx");
            if (index >= 0) {
               plot.seriesAt(index).options.put(1, Boolean.TRUE);
            }
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      if (plot.space != null && plot.space.chart() != null) {
         // Major version taken from the upper 16 bits.
         boolean newerVersion = ((ChartModel)plot.space.chart()).info.packedVersion() >> 16 > 12;
         if (newerVersion) {
            // The removed keys 9, 12, 8, 11, 10 and 7 are the ones readChildElement fills from
            // showLegendKey, showVal, showCatName, showSerName, showPercent and showBubbleSize.
            plot.options.removeOption(9);
            plot.options.removeOption(12);
            plot.options.removeOption(8);
            plot.options.removeOption(11);
            plot.options.removeOption(10);
            plot.options.removeOption(7);
         }
      }

      ArrayList labels = plot.seriesMap.values();
      Iterator iterator = labels.iterator();

      while(iterator.hasNext()) {
         ChartElement label = (ChartElement)iterator.next();
         OptionBag overrides = label.options.store.overrides;
         boolean deleted;
         if (overrides != null) {
            // Key 20 is the key readChildElement writes for xForSave, and it is checked only among
            // the label's own overrides, not inherited values.
            Object value = overrides.entries.get(20);
            deleted = Boolean.TRUE.equals(value);
         } else {
            deleted = false;
         }

         if (deleted) {
            int labelIndex = label.index();
            ChartOptions labelOptions = label.options;
            // A flagged label loses its cached values and overrides, and keeps only its index
            // under key 3. Because clearing removes the index too, it has to be put back
            // afterward.
            labelOptions.store.cached.clear();
            labelOptions.store.overrides = null;
            label.options.put(3, labelIndex);
         } else {
            // A label with no number format of its own (key 5), on a plot that has one, gets an
            // empty linked format. This happens only when the label has its own shape (key 15) or
            // text properties (key 17).
            boolean noFormat = label.options.get(5) == null;
            if (noFormat && plot.options.get(5) != null) {
               boolean hasShape = label.options.get(15) != null;
               if (hasShape || label.options.get(17) != null) {
                  ListValues format = new ListValues();
                  format.linked = true;
                  label.options.put(5, format);
               }
            }

            if (label.options.needsCustomLabels()) {
               // Key 14 holds the showDataLabelsRange flag, read from the plot's resolved values
               // and unboxed.
               boolean showRange = (Boolean)plot.options.store.values.get(14);
               boolean flagged = label.isFlagged();
               if (showRange || flagged) {
                  ChartOptions labelOptions = label.options;
                  int[] clearable = PlotBuilder.CLEARABLE_IDS;

                  // Drop values that only repeat the inherited defaults.
                  for(int i = 0; i < 8; ++i) {
                     int id = clearable[i];
                     Object value = labelOptions.get(id);
                     if (value != null) {
                        Object inherited = labelOptions.store.values.defaults().get(id);
                        if (inherited != null && inherited.equals(value)) {
                           labelOptions.store.remove(id);
                        }
                     }
                  }

                  // When the label's own flag matches the plot's key 14 value, the label's key 14
                  // override repeats the plot and is removed.
                  if (label.isFlagged() == ((Boolean)plot.options.store.values.get(14)).booleanValue()) {
                     OptionBag labelOverrides = label.options.store.overrides;
                     if (labelOverrides != null) {
                        labelOverrides.remove(14);
                     }
                  }
               }
            }
         }
      }

      return plot;
   }

   /**
    * Reads pos, align and overlay from attributes, then closes the start tag and reads children. A
    * child overlay element defaults to true and replaces the attribute value. A spPr child always
    * starts a new ShapeSpec, while txPr merges into whatever textProperties() returns.
    */
   public static TitleInfo readTitle(ChartNode parent, ChartContext context) {
      XmlStreamReader reader = context.reader;
      TitleInfo title = new TitleInfo(parent);
      XmlToken token;

      while(true) {
         boolean more = reader.nextAttribute(true);
         token = (XmlToken)reader.token;
         if (!more) {
            break;
         }

         String value;
         switch(tagIndex.indexOf(token.name())) {
         case 19:
            value = token.value();
            title.position = EnumParsers.POSITION.parse(1, value);
            break;
         case 20:
            value = token.value();
            title.alignment = EnumParsers.TEXT_ORIENTATION.parse(1, value);
            break;
         case 21:
            title.overlay = reader.boolValue();
            break;
         default:
            skipUnknown(reader);
         }
      }

      reader.endElement();

      while(reader.nextChild(0, "title")) {
         int tag = tagIndex.indexOf(token.name());
         switch(tag) {
         case 14:
            title.extensions = ReferenceReader.readReference(context);
            break;
         case 18:
            title.spPr = new ShapeSpec();
            readSpPr(context, title.shapeSpec());
            break;
         case 21:
            title.overlay = reader.boolAttr("val", true);
            break;
         case 22:
            title.layout = readLayout(context);
            break;
         case 25:
            readTxPr(context, title.textProperties());
            break;
         case 55:
            title.text = readTitleText(context);
            break;
         default:
            skipUnknown(reader);
            reader.skipElement();
         }
      }

      return title;
   }

   /**
    * Reads one pt. idx defaults to 0 when absent, and formatCode is kept only for numeric items.
    * Kind 1 produces a LabelItem with the raw text. Any other kind parses the text into a
    * NumberItem. When several v children are present, the last one gives the text.
    */
   public static DataItem readPointData(XmlReader reader, int kind) {
      boolean inlineValue = Utils.matches(((XmlToken)reader.token).namespace(), NsTags.of(28, false));
      String text = null;
      String formatCode = null;
      int index = 0;
      XmlToken token;

      while(true) {
         boolean more = reader.nextAttribute(true);
         token = (XmlToken)reader.token;
         if (!more) {
            break;
         }

         int tag = tagIndex.indexOf(token.name());
         switch(tag) {
         case 27:
            index = reader.intValue();
            break;
         case 56:
            formatCode = token.value();
            break;
         default:
            skipUnknown(reader);
         }
      }

      reader.endElement();
      // In this namespace the value is the element's own text; otherwise it sits in a child v element.
      if (inlineValue) {
         text = token.text();
      } else {
         while(reader.nextChild(0, "pt")) {
            int tag = tagIndex.indexOf(token.name());
            if (tag == 79) {
               text = token.text();
            } else {
               skipUnknown(reader);
               reader.skipElement();
            }
         }
      }

      if (kind == 1) {
         return new LabelItem(index, text);
      } else {
         double value = Numbers.parseNumber(text);
         return new NumberItem(index, formatCode, value);
      }
   }

   /**
    * Adds one lvl of a multi-level cache. In namespace 28 the lvl's name, formatCode and ptCount
    * become a new metadata entry. Its position in levelList is the index each point's value is
    * stored at. For example, with two entries already present the new level writes at 2, and
    * outside that namespace it writes at -1.
    */
   public static void readCacheLevels(XmlReader reader, CacheData data, boolean numeric) {
      boolean withMeta = Utils.matches(((XmlToken)reader.token).namespace(), NsTags.of(28, false));
      XmlToken token = (XmlToken)reader.token;
      int levelIndex;
      if (withMeta) {
         StringLevelMeta meta = new StringLevelMeta();

         while(reader.nextAttribute(true)) {
            int tag = tagIndex.indexOf(token.name());
            switch(tag) {
            case 43:
               meta.name = token.value();
               break;
            case 56:
               meta.formatCode = token.value();
               break;
            case 95:
               meta.count = reader.intValue();
               break;
            default:
               skipUnknown(reader);
            }
         }

         ListUtil.put(data.levelList(), meta);
         levelIndex = data.levelList().size() - 1;
      } else {
         levelIndex = -1;
      }

      reader.endElement();

      while(reader.nextChild(0, "lvl")) {
         if (tagIndex.indexOf(token.name()) != 96) {
            skipUnknown(reader);
            reader.skipElement();
            continue;
         }

         // Points with the same idx in different lvl elements land in the same level object. The
         // object is created on the first occurrence and added to the cache, and each later lvl
         // only sets its own slot through setValue.
         DataItem item = readPointData(reader, numeric ? 2 : 1);
         int pointIndex = item.index;
         CacheLevel level = (CacheLevel)data.getLevel(pointIndex);
         if (numeric) {
            if (level == null) {
               ArrayList levels = data.levelList();
               // For numeric levels the new object is linked to the cache's level list before it
               // is added, so it shares that list, metadata included.
               StringLevel stringLevel = new StringLevel(pointIndex, 4);
               level = stringLevel;
               stringLevel.levels = levels;
               data.addItem(level);
            }

            level.setValue(levelIndex, item.number());
            continue;
         }

         if (level == null) {
            level = new NumberLevel(pointIndex, 3);
            data.addItem(level);
         }

         level.setValue(levelIndex, item.text());
      }

   }
}

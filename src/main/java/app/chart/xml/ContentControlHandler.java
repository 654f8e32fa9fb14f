/*
 * Base for handlers that build ContentNode elements into the tree held by a shared ParseContext.
 * Starting an element appends a new node under context.currentNode and makes it current, so
 * following elements nest inside it. finish hands the context to the ElementFinisher.
 * readControlProperties walks the children of ctrlPr: rPr goes to the RunPropertiesReader,
 * annotation and content are passed over, and any other child is offered to handleChild.
 */
package app.chart.xml;

import engine.KeywordTable;
import engine.XmlEvent;

public abstract class ContentControlHandler implements ControlHandler {
   /**
    * The positions matter: readControlProperties treats index 0 as rPr, and 1 and 2 as annotation
    * and content.
    */
   public static final KeywordTable CHILD_TAGS = new KeywordTable(new String[]{"rPr", "annotation", "content"});
   public final ParseContext context;
   public final RunPropertiesReader runPropertiesReader;
   public final ElementFinisher finisher;

   public ContentControlHandler(ParseContext context, RunPropertiesReader runPropertiesReader, ElementFinisher finisher) {
      this.context = context;
      this.runPropertiesReader = runPropertiesReader;
      this.finisher = finisher;
   }

   @Override
   public final XmlReader reader() {
      return this.context.reader();
   }

   @Override
   public final void startElement(ElementKind kind) {
      ParseContext context = this.context;
      ContentNode node = new ContentNode(context.getDocument(), kind);
      context.currentNode.appendChild(node);
      context.currentNode = node;
   }

   @Override
   public final ParseContext getContext() {
      return this.context;
   }

   @Override
   public final void finish() {
      this.finisher.finish(this.context);
   }

   @Override
   public final ElementProperties createProperties() {
      return new ControlProperties();
   }

   @Override
   public final void startElementWithProperties(ElementKind kind, ElementProperties properties) {
      // Properties of any other type create no node and leave currentNode unchanged.
      if (properties instanceof ControlProperties) {
         ControlProperties controlProperties = (ControlProperties) properties;
         ParseContext context = this.context;
         ContentNode node = new ContentNode(context.getDocument(), kind, controlProperties);
         context.currentNode.appendChild(node);
         context.currentNode = node;
         context.propertyMap.register(controlProperties, node);
      }
   }

   @Override
   public final void advance() {
      this.context.advance(35);
   }

   @Override
   public final void readControlProperties(ElementProperties properties) {
      while (true) {
         ParseContext context = this.context;
         // The loop ends once the reader reports no further child within ctrlPr.
         if (!context.reader().hasNextChild(0, "ctrlPr")) {
            return;
         }
         String name = ((XmlEvent) context.reader().current).getName();
         int index = CHILD_TAGS.indexOf(name);
         if (index != 0) {
            // Annotation and content children are neither handed to handleChild nor skipped here.
            if (index != 1 && index != 2 && !this.handleChild(((XmlEvent) context.reader().current).getName(), properties)) {
               context.reader().skipElement();
            }
            continue;
         }
         // The cast needs ControlProperties, which is the type createProperties returns.
         this.runPropertiesReader.read(context, (ControlProperties) properties);
      }
   }

   /**
    * Return true when the child was consumed; false makes the caller skip the element.
    */
   public abstract boolean handleChild(String name, ElementProperties properties);
}

/*
 * Mutable holder of one style state, exposed through the StyleSource and StyleSink accessors. It
 * holds a flags word, initially 255, and one property group each for context, font, text, parent
 * node, border, shading, layout and list. It also holds an ordered document property map. copy
 * makes a shallow clone, then replaces each non-null group with its own copy and the document map
 * with PropertyMaps.copy, so the copy holds its own group objects.
 */
package app.chart.xml;

import engine.OrderedMap;

public final class StyleState implements StyleSource, StyleSink, Cloneable {
  public OrderedMap document;
  public ContextProperties context;
  public FontProperties font;
  public TextProperties text;
  public NodeProperties parent;
  public BorderProperties border;
  public ShadingProperties shading;
  public LayoutProperties layout;
  public ListProperties list;
  public int flags = 255;

  @Override
  public final int getFlags() {
    return this.flags;
  }

  @Override
  public final void setFlags(int value) {
    this.flags = value;
  }

  @Override
  public final ContextProperties getContext() {
    return this.context;
  }

  @Override
  public final void setContext(ContextProperties context) {
    this.context = context;
  }

  @Override
  public final TextProperties getText() {
    return this.text;
  }

  @Override
  public final void setText(TextProperties tt) {
    this.text = tt;
  }

  @Override
  public final NodeProperties getParent() {
    return this.parent;
  }

  @Override
  public final void setParent(NodeProperties node) {
    this.parent = node;
  }

  @Override
  public final FontProperties getFont() {
    return this.font;
  }

  @Override
  public final void setFont(FontProperties font) {
    this.font = font;
  }

  @Override
  public final ShadingProperties getShading() {
    return this.shading;
  }

  @Override
  public final void setShading(ShadingProperties sh) {
    this.shading = sh;
  }

  @Override
  public final BorderProperties getBorder() {
    return this.border;
  }

  @Override
  public final void setBorder(BorderProperties eb) {
    this.border = eb;
  }

  @Override
  public final LayoutProperties getLayout() {
    return this.layout;
  }

  @Override
  public final void setLayout(LayoutProperties parProperties) {
    this.layout = parProperties;
  }

  @Override
  public final ListProperties getList() {
    return this.list;
  }

  @Override
  public final void setList(ListProperties li) {
    this.list = li;
  }

  @Override
  public final OrderedMap getDocument() {
    return this.document;
  }

  @Override
  public final void setDocument(OrderedMap doc) {
    this.document = doc;
  }

  /**
   * Null groups stay null in the copy; flags is carried over by the clone.
   */
  public final StyleState copy() {
    StyleState copy;
    try {
      copy = (StyleState) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    if (this.context != null) {
      copy.context = this.context.copy();
    }
    if (this.font != null) {
      copy.font = this.font.copy();
    }
    if (this.text != null) {
      copy.text = this.text.copy();
    }
    if (this.parent != null) {
      copy.parent = this.parent.copy();
    }
    if (this.border != null) {
      copy.border = this.border.copy();
    }
    if (this.shading != null) {
      copy.shading = this.shading.copy();
    }
    if (this.layout != null) {
      copy.layout = this.layout.copy();
    }
    if (this.list != null) {
      copy.list = this.list.copy();
    }
    if (this.document != null) {
      copy.document = PropertyMaps.copy(this.document);
    }
    return copy;
  }
}

/*
 * A block element of type 29 that also ends at a container element of kind 35 whose child has
 * element type 25, in addition to the terminators its superclass recognises.
 */
package app.chart.xml;

public final class NestedBlock extends BlockElement {
    @Override
    public final int getElementType() {
        return 29;
    }

    @Override
    public final boolean isTerminator(Element element) {
        return super.isTerminator(element) || (element.getKind() == 35 && (((ContainerElement) element).child.getElementType() == 25));
    }
}

/*
 * Implemented by objects that can hand out a DataNode as their context.
 */
package app.chart.xml;

public interface ContextSource {

    DataNode getContext();
}

/*
 * Parse node that reports it is not empty and ignores applyEmpty.
 */
package app.chart.xml;

public final class EmptyNode extends ParseNode
{
	@Override
	public final boolean isEmptyElement()
	{
		return false;
	}

	@Override
	public final void applyEmpty(NodeContext source, NodeContext dest, Emitter emitter)
	{
	}
}

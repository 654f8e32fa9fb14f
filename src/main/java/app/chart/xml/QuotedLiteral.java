/*
 * Literal node for a string. It returns the raw text as its value and writes it escaped for single
 * quotes, wrapped in single quotes.
 */
package app.chart.xml;

import engine.Messages;

public final class QuotedLiteral extends LiteralNode
{
	public final String literal;

	public QuotedLiteral(String value)
	{
		super(1, value);
		this.literal = value;
	}
	@Override
	public final Object getValue()
	{
		return literal;
	}
	@Override
	public final void appendTo(StringBuilder sb)
	{
		String text = ParseNode.escape('\'', literal);
		Messages.appendFormatted(sb, "'{0}'", text);
	}
}

/*
 * Keyword table of comment element names, holding only commentEx.
 */
package app.chart.xml;

import engine.KeywordTable;

public abstract class CommentElements
{
	public static final KeywordTable COMMENT_ELEMENT_NAMES = new KeywordTable(new String[] { "commentEx" });
}

/*
 * The :link pseudo-class. An element matches only when its tag name is exactly "a" and it has an
 * href attribute, and the offset is ignored.
 */
package app.chart.xml;

public final class LinkPseudoClass extends PseudoClass
{
	@Override
	public final String getKeyword()
	{
		return "link";
	}
	@Override
	public final String getSelector()
	{
		return ":link";
	}
	@Override
	public final boolean matches(HtmlElement el, int offset)
	{
		return "a".equals(el.tagName())
			&& el.attribute("href") != null;
	}
}

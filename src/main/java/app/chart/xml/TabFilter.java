/*
 * Character token filter for the tab character, with defaults of left indent 0, alignment 3 and
 * leader 0. A token is accepted when Conditions.isActive approves its value.
 */
package app.chart.xml;

public final class TabFilter extends CharTokenFilter
{
	public int leftIndent = 0;

	public int tabAlignment = 3;

	public int tabLeader = 0;

	public TabFilter(FilterContext context, FilterOptions options)
	{
		super(context, '\t', options);
	}

	@Override
	public final boolean accepts(FilterInput token)
	{
		Object value = token.getValue(this);
		return Conditions.isActive(value);
	}
}

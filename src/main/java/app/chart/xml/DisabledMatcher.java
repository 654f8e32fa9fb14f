/*
 * Content control handler that declines every control by returning false from handleControl.
 */
package app.chart.xml;

public final class DisabledMatcher extends ContentControlHandler
{
	@Override
	public final boolean handleControl(String name, ControlProperties properties)
	{
		return false;
	}

	public DisabledMatcher(ParseContext context, ElementHandler table, PermissionElements perms)
	{
		super(context, table, perms);
	}
}

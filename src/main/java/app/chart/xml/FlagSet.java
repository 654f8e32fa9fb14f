/*
 * A scale, a level and three flags. copy's shallow clone is complete because every field is
 * primitive.
 */
package app.chart.xml;

public final class FlagSet implements Cloneable
{
	public double scale;
	public boolean isLocked, isVisible, isDefault;

	public int level;

	public final FlagSet copy()
	{
		FlagSet obj;

		try
		{
			obj = (FlagSet)clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}

		return obj;
	}
}

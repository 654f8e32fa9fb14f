/*
 * Shape formatting that holds text, fill and line properties plus flags. copyProperties makes a
 * copy that shares none of them.
 */
package app.chart.xml;

import engine.NamedItems;

public final class ShapeProperties extends PropertyBase implements Cloneable
{
	public TextFormat textProperties;
	public FormatProperties fillProperties, lineProperties;

	public int flags;

	public final ShapeProperties copyProperties()
	{
		ShapeProperties table;
		try
		{
			table = (ShapeProperties)clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}

		// textProperties is copied without a null check, so it must be set before copying. Fill
		// and line may be null.
		table.textProperties = textProperties.copy();

		if (fillProperties != null)
			table.fillProperties = fillProperties.copy();

		if (lineProperties != null)
			table.lineProperties = lineProperties.copy();

		table.properties = copyMap((NamedItems)properties);

		return table;
	}

	/**
	 * Creates an empty fill on first access, so callers never get null.
	 */
	public final FormatProperties getFillProperties()
	{
		if (fillProperties == null)
			fillProperties = new FormatProperties();

		return fillProperties;
	}
}

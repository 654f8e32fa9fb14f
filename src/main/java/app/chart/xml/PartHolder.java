/*
 * Holds one PartContent, created on the first createPart call for part type 8 or 32 and reused
 * afterwards. Any other type throws.
 */
package app.chart.xml;

public final class PartHolder extends PartHolderBase
{
	public PartContent part;

	@Override
	public final Part createPart(PartSource descriptor)
	{
		int type = descriptor.getType();
		if (type != 8 && type != 32)
			throw new IllegalStateException("Unexpected part type.");

		if (part == null)
		{
			part = new PartContent();
			part.owner = this;
		}

		return part;
	}

	@Override
	public final PartHolderType newInstance()
	{
		return new PartHolder();
	}

	@Override
	public final PartSource getOwnerPart()
	{
		// Returns null until createPart has run.
		return part;
	}

	@Override
	public final PartSource getPartRef()
	{
		return part;
	}
}

/*
 * Layout settings: four edge specs and five booleans fixed by the constructor, mutable start and
 * end levels that both begin at 1, and an active flag left false.
 */
package app.chart.xml;

public final class LayoutFlags
{
	public int startLevel, endLevel;
	public final EdgeSpec topEdge, bottomEdge, leftEdge, rightEdge;
	/**
	 * A shared default edge spec built once from the default unit, 1 and true.
	 */
	public static final EdgeSpec DEFAULT = EdgeSpec.of(EdgeUnit.DEFAULT_UNIT, 1, true);

	public final boolean wrapText, flipX, flipY, snapBounds, clipEdges;
	public boolean active;

	// Creates an instance of LayoutFlags with parameters.
	public LayoutFlags(
		EdgeSpec top, EdgeSpec bottom, EdgeSpec left, EdgeSpec right,
		boolean wrapText, boolean flipX, boolean flipY, boolean snapBounds, boolean clipEdges)
	{
		this.topEdge = top;
		this.bottomEdge = bottom;
		this.leftEdge = left;
		this.rightEdge = right;
		startLevel = endLevel = 1;
		this.wrapText = wrapText;
		this.flipX = flipX;
		this.flipY = flipY;
		this.snapBounds = snapBounds;
		this.clipEdges = clipEdges;
	}
}

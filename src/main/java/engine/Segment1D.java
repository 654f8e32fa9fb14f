/*
 * Line segment between two packed points, where x is the low 32 bits read as a float and y comes
 * from PackedFloat.getY. It can find the point a given distance along the segment and test whether
 * a point lies on it. The length is computed once and then cached.
 */
package engine;

public final class Segment1D extends Segment
{
	public final long pointAt(float distance)
	{
		// Distances outside 0 to length return 0, while 0 and nearly the full length return the
		// stored endpoints exactly. Otherwise moveAlong walks from start, and the distance is
		// negated when the end lies before the start along x for the slope's sign, or along y when
		// the segment is vertical.
		int direction = 1;
		if (distance<0||distance>getLength())
		{
			return 0;
		}
		long from = start;
		if (distance==0)
		{
			return start;
		}
		long to = end;
		if (Arrays2.nearlyEqual(distance,getLength()))
		{
			return end;
		}
		// walk backwards when the end lies before the start
		if (slope>=0&&Float.intBitsToFloat((int)from)>Float.intBitsToFloat((int)to)||slope<0&&Float.intBitsToFloat((int)from)<Float.intBitsToFloat((int)to)||vertical&&PackedFloat.getY(from)>PackedFloat.getY(to))
		{
			direction = -1;
		}
		long[] result = {0};
		moveAlong(from,distance*direction,result);
		return result[0];
	}
	public final boolean contains(long point)
	{
		if (Arrays2.samePoint(start,point)||Arrays2.samePoint(end,point))
		{
			return true;
		}
		// A point that is not an endpoint counts only if it is on the line and no farther from
		// start than the length.
		if (isOnLine(point)&&!(Arrays2.distance(start,point)>getLength()))
		{
			// the point must lie on the same side of the start as the end
			if (vertical)
			{
				return (PackedFloat.getY(end)-PackedFloat.getY(start)>0)==(PackedFloat.getY(point)-PackedFloat.getY(start)>0);
			}
			else
			{
				return (Float.intBitsToFloat((int)end)-Float.intBitsToFloat((int)start)>0)==(Float.intBitsToFloat((int)point)-Float.intBitsToFloat((int)start)>0);
			}
		}
		return false;
	}
	public final float getLength()
	{
		// A length of −1, set by the constructor, marks that the length is not yet computed.
		if (length<0)
		{
			length = Arrays2.distance(start,end);
		}
		return length;
	}
	public static boolean isSegmentInside(Segment1D first, Segment1D second, long[] point, boolean flag)
	{
		// The intersection is written into point[0] and must lie within both segments, not just on
		// their lines.
		if (Segment.intersection(first,second,point,flag))
		{
			if (first.contains(point[0])&&second.contains(point[0]))
			{
				return true;
			}
		}
		return false;
	}
	public Segment1D(long start, long end)
	{
		super(start,end);
		this.start = start;
		this.end = end;
		length = -1;
	}
	public final long start;
	public final long end;
	public float length;
}

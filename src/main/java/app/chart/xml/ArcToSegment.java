package app.chart.xml;

import engine.ArcGeometry;
import engine.CurveMath;
import engine.FloatPrecision;
import engine.FloatRect;
import engine.PackedFloat;

//<summary>
// Defines an elliptical arc that should be added to the shape path.
//</summary>
public final class ArcToSegment implements PathElement, Cloneable
{
	// The height radius (hR) of the arc.
	public LengthValue heightRadius;

	// The starting angle of the arc.
	public AngleValue stAngle;

	// The sweep angle of the arc.
	public AngleValue swAngle;

	// The width radius (wR) of the arc.
	public LengthValue widthRadius;

	//<summary>
	// Write an elliptical arc that should be added to the shape path.
	//</summary>
	@Override
	public final void write(ShapeWriter writer)
	{
		writer.writeEmptyElement(
			"a:arcTo",
			"hR", heightRadius.raw,
			"wR", widthRadius.raw,
			"stAng", (String)stAngle.value,
			"swAng", (String)swAngle.value);
	}

	// Clones the arc segment.
	@Override
	public final PathElement copy()
	{
		ArcToSegment segment;
		try
		{
			segment = (ArcToSegment)this.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}

		// The angle values are shared with the clone; only the two lengths are copied.
		if (this.heightRadius != null)
			segment.heightRadius = this.heightRadius.copy();

		if (this.widthRadius != null)
			segment.widthRadius = this.widthRadius.copy();

		return segment;
	}

	// Applies the transform to the current arc segment.
	@Override
	public final void applyTransform(PathTransform transform, PathBuilder builder)
	{
		// A radius below 1 in magnitude skips the arc, leaving builder and transform.bits
		// unchanged. This also keeps the divisions below from dividing by zero.
		boolean hZero = Math.abs(heightRadius.evaluate(transform.origin)) < 1;
		boolean wZero = Math.abs(widthRadius.evaluate(transform.origin)) < 1;
		if (hZero || wZero)
			return;

		double st = AngleParser.parse((String)this.stAngle.value, transform.origin);
		st = CurveMath.toRadians(st);

		double sw = AngleParser.parse((String)this.swAngle.value, transform.origin);
		sw = CurveMath.toRadians(sw);

		// The current point is packed into bits, with x as the float in the low 32 bits and y read
		// by unpackHigh.
		long origin = transform.bits;
		double hRadius = heightRadius.evaluate(transform.origin);
		double wRadius = widthRadius.evaluate(transform.origin);

		double hLocal = transform.extent(heightRadius, false);
		double wLocal = transform.extent(widthRadius, true);

		double px = Float.intBitsToFloat((int)origin);
		double py = PackedFloat.unpackHigh(origin);

		double hArc = 1d / hRadius;
		double wArc = 1d / wRadius;
		double arcRelative = hArc * Math.sin(st);
		double arcOpposite = wArc * Math.cos(st);

		// The centre is found by stepping back from the current point along this angle. With
		// stAngle 0 the angle is 0, so the centre is (px - wLocal, py).
		double centreAngle = Math.atan2(arcRelative, arcOpposite);

		double x = px - wLocal * Math.cos(centreAngle);
		x = FloatPrecision.roundToFloat(x);

		double y = py - hLocal * Math.sin(centreAngle);
		y = FloatPrecision.roundToFloat(y);

		FloatRect rect = new FloatRect((float)(x - wLocal), (float)(y - hLocal), (float)(wLocal * 2), (float)(hLocal * 2));

		ArcGeometry arc = new ArcGeometry(rect, Math.toDegrees(st), Math.toDegrees(sw));
		arc.scaleY = hRadius;
		arc.scaleX = wRadius;

		builder.add(arc);
		// The arc's packed end point becomes the current point for the next segment.
		transform.bits = arc.toBits();
	}
}

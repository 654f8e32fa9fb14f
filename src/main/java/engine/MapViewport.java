/*
 * Abstract viewport that builds a Matrix from packed size and anchor values and keeps a map mode
 * plus a user transform. viewportWidth, viewportHeight, anchorX and anchorY each pack two floats.
 * The low 32 bits are read as a float, and the high half is read through LongFloatBits.high or
 * PackedFloat.getY. Changing the mode or the transform calls invalidate.
 */
package engine;

import base.ScaleProvider;

public abstract class MapViewport extends ViewportBase
{
	public abstract void setZoom(long value);
	public abstract void setXMin(long value);
	public abstract void setXMax(long value);
	public abstract void setScale(long value);
	public int mapMode;
	public long viewportWidth;
	public long viewportHeight;

	// mapping
	public Matrix transform;
	public long anchorX;
	public long anchorY;

	/**
	 * Both halves of viewportWidth must be valid or this throws. Each scale is width over height
	 * in that half, or 0 when that height half is invalid. For example, width halves 200 and 100
	 * with height halves 100 and 50 give scaleX 2 and scaleY 2. The matrix moves by minus anchorX,
	 * scales, moves by anchorY, then concatenates the stored transform.
	 */
	@Override public final Matrix computeTransform()
	{
		if (Arrays2.isInvalid(Float.intBitsToFloat((int)viewportWidth)))
			throw new IllegalStateException("Viewport width is invalid.");
		if (Arrays2.isInvalid(LongFloatBits.high(viewportWidth)))
			throw new IllegalStateException("Viewport height is invalid.");
		float scaleX;
		if (Arrays2.isInvalid((Float.intBitsToFloat((int)viewportHeight))))
			scaleX = 0;
		else
			scaleX = Float.intBitsToFloat((int)viewportWidth) / Float.intBitsToFloat((int)viewportHeight);
		float scaleY;
		if (Arrays2.isInvalid((LongFloatBits.high(viewportHeight))))
			scaleY = 0;
		else
			scaleY = LongFloatBits.high(viewportWidth) / LongFloatBits.high(viewportHeight);
		Matrix result = new Matrix();
		result.translate(-(Float.intBitsToFloat((int)anchorX)), -(PackedFloat.getY(anchorX)), 1);
		result.scale(scaleX, scaleY, 1);
		result.translate((Float.intBitsToFloat((int)anchorY)), (PackedFloat.getY(anchorY)), 1);
		result.concat(0, transform);
		return result;
	}

	public final void setMapMode(int mode)
	{
		// A repeat of the current mode, or any value outside 1–8, is ignored with no hook and no
		// invalidate. Mode 8 is recorded without a hook.
		if (mapMode != mode && mode > 0 && mode <= 8)
		{
			mapMode = mode;
			switch (mode)
			{
				case 1:
				applyMode1();
				break;
				case 2:
				applyMode2();
				break;
				case 3:
				applyMode3();
				break;
				case 4:
				applyMode4();
				break;
				case 5:
				applyMode5();
				break;
				case 6:
				applyMode6();
				break;
				case 7:
				applyMode7();
				break;
				case 8:
				break;
				default:
				throw new IllegalStateException("Unexpected map mode.");
			}
			invalidate();
		}
	}

	public abstract void applyMode1();
	public abstract void applyMode2();
	public abstract void applyMode3();
	public abstract void applyMode4();
	public abstract void applyMode5();
	public abstract void applyMode6();
	public abstract void applyMode7();

	public final void setTransform(int mode, Matrix transform)
	{
		// Mode 1 resets to a fresh Matrix, and modes 2 and 3 concatenate the argument with flags 0
		// and 1. Mode 4 stores the argument object itself, not a copy. Any other mode throws
		// before invalidate runs.
		if (mode == 1)
		{
			this.transform = new Matrix();
		}
		else if (mode == 2)
		{
			this.transform.concat(0, transform);
		}
		else if (mode == 3)
		{
			this.transform.concat(1, transform);
		}
		else if (mode == 4)
		{
			this.transform = transform;
		}
		else
		{
			throw new IllegalStateException("Unexpected transform mode.");
		}
		invalidate();
	}

	public void updateFromSource(ScaleProvider source)
	{
		// The packed viewportWidth is passed whole, with both halves together.
		setScale(source.scaleFor(viewportWidth));
	}

	public MapViewport()
	{
		super(0);
		mapMode = 0;
		viewportHeight = 0;
		// A zero long reads as 0.0f in both halves.
		viewportWidth = 0;
		anchorX = 0;
		anchorY = 0;
		transform = new Matrix();
	}
}

/*
 * Arithmetic for a binary field with 163-bit elements, each stored as three 64-bit limbs where
 * limb 0 holds bits 0–63 and limb 2 holds bits 128 upward. Addition is limb-wise XOR. Products and
 * squares are first built as six-limb unreduced arrays by Arrays2 and then folded back to three
 * limbs by Arrays2.reduce. Results are new elements, except that normalize and squareN with a
 * non-positive count return this.
 */
package engine;

import java.math.BigInteger;

public final class F163FieldElement extends AbstractField
{
	@Override public final BigInteger toBigInteger()
	{
		return Utils.toBigInteger(limbs);
	}
	@Override public final int getFieldSize()
	{
		return 163;
	}
	@Override public final FieldElement add(FieldElement other)
	{
		// In characteristic two there are no carries, so limb-wise XOR is the whole sum. The
		// argument must be an F163FieldElement, or the cast throws.
		long[] otherLimbs = ((F163FieldElement) other).limbs;
		long[] own = this.limbs;
		long[] sum = new long[3];
		sum[0] = own[0]^otherLimbs[0];
		sum[1] = own[1]^otherLimbs[1];
		sum[2] = own[2]^otherLimbs[2];
		return new F163FieldElement(sum);
	}
	/**
	 * Computes this squared plus x times y. Both six-limb results are summed unreduced and reduced
	 * only once at the end.
	 */
	@Override public final FieldElement mulAdd(FieldElement x, FieldElement y)
	{
		long[] xLimbs = ((F163FieldElement) x).limbs;
		long[] yLimbs = ((F163FieldElement) y).limbs;
		long[] total = new long[6];
		long[] squared = new long[6];
		Arrays2.squareExt(this.limbs,squared);
		Arrays2.addExt(total,squared,total);
		long[] product = new long[6];
		Arrays2.multiplyExt(xLimbs,yLimbs,product);
		Arrays2.addExt(total,product,total);
		long[] result = new long[3];
		Arrays2.reduce(total,result);
		return new F163FieldElement(result);
	}
	/**
	 * Computes this*factor + x*y with a single reduction. Because total starts as zeros, the first
	 * addExt simply copies firstProduct into it.
	 */
	@Override public final FieldElement mulAddTwo(FieldElement factor, FieldElement x, FieldElement y)
	{
		long[] factorLimbs = ((F163FieldElement) factor).limbs;
		long[] xLimbs = ((F163FieldElement) x).limbs;
		long[] yLimbs = ((F163FieldElement) y).limbs;
		long[] total = new long[6];
		long[] own = this.limbs;
		long[] firstProduct = new long[6];
		Arrays2.multiplyExt(own,factorLimbs,firstProduct);
		Arrays2.addExt(total,firstProduct,total);
		long[] secondProduct = new long[6];
		Arrays2.multiplyExt(xLimbs,yLimbs,secondProduct);
		Arrays2.addExt(total,secondProduct,total);
		long[] result = new long[3];
		Arrays2.reduce(total,result);
		return new F163FieldElement(result);
	}
	@Override public final FieldElement mulAddChain(FieldElement factor, FieldElement x, FieldElement y)
	{
		// Gives the same result as mulAddTwo.
		return mulAddTwo(factor, x, y);
	}
	@Override public final int trace()
	{
		long[] own = limbs;
		// XORs bit 0 of limb 0 with bit 29 of limb 2, which is bit 157 of the element, and keeps
		// one bit, so the result is 0 or 1.
		return ((int)((own[2]>>>29)^own[0]))&0x1;
	}
	@Override public final FieldElement invert()
	{
		long[] limbs = this.limbs;
		// Zero has no inverse, so it is rejected before the exponent chain starts.
		if (Utils.isZero(limbs))
		{
			throw new IllegalStateException();
		}
		long[] acc = new long[3];
		long[] temp = new long[3];
		long[] ext = new long[6];
		// After each multiply, acc holds (a^(2^k−1))^2, with k running 1, 2, 3, 6, 9, 18, 27, 54,
		// 81 and finally 162. That gives a^(2^163−2), which is the inverse because every nonzero
		// element satisfies a^(2^163−1) = 1.
		Arrays2.squareExt(limbs,ext);
		Arrays2.reduce(ext,acc);
		Arrays2.squareN(acc,1,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(temp,1,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(acc,3,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(temp,3,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(acc,9,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(temp,9,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(acc,27,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(temp,27,temp);
		Arrays2.multiply(acc,temp,acc);
		Arrays2.squareN(acc,81,temp);
		long[] result = new long[3];
		Arrays2.multiply(acc,temp,result);
		return new F163FieldElement(result);
	}
	@Override public final boolean testBitZero()
	{
		return (limbs[0]&1)!=0;
	}
	@Override public final boolean isOne()
	{
		return Utils.isOne(limbs);
	}
	@Override public final int hashCode()
	{
		// Equal limbs always give equal hashes, which keeps this consistent with equals.
		return Arrays2.hashLimbs(limbs,3)^163763;
	}
	@Override public final boolean isZero()
	{
		return Utils.isZero(limbs);
	}
	@Override public final FieldElement addOne()
	{
		long[] own = this.limbs;
		long[] result = new long[3];
		// In characteristic two, adding one just flips bit 0.
		result[0] = own[0]^1;
		result[1] = own[1];
		result[2] = own[2];
		return new F163FieldElement(result);
	}
	@Override public final FieldElement normalize()
	{
		return this;
	}
	@Override public final FieldElement sqrt()
	{
		long[] result = new long[3];
		long[] odd = new long[3];
		long[] limbs = this.limbs;
		// The upper 32 bits of the unshuffled words are packed into odd and multiplied by
		// Arrays2.sqrtFactor. The lower 32 bits are packed directly and XORed into that product.
		long low = Utils.unshuffle(limbs[0]);
		long middle = Utils.unshuffle(limbs[1]);
		odd[0] = low>>>32|middle&~0xffffffffL;
		long high = Utils.unshuffle(limbs[2]);
		odd[1] = high>>>32;
		Arrays2.multiply(odd,Arrays2.sqrtFactor,result);
		result[0] = result[0]^(middle<<32|low&0xffffffffL);
		result[1] = result[1]^high&0xffffffffL;
		return new F163FieldElement(result);
	}
	@Override public final FieldElement square()
	{
		long[] result = new long[3];
		long[] limbs = this.limbs;
		long[] ext = new long[6];
		Arrays2.squareExt(limbs,ext);
		Arrays2.reduce(ext,result);
		return new F163FieldElement(result);
	}
	@Override public final FieldElement squareN(int count)
	{
		// A count of zero or less returns this unchanged.
		if (count<=0)
		{
			return this;
		}
		long[] result = new long[3];
		Arrays2.squareN(limbs,count,result);
		return new F163FieldElement(result);
	}
	@Override public final FieldElement divide(FieldElement other)
	{
		// A zero divisor makes invert throw IllegalStateException.
		return multiply(other.invert());
	}
	@Override public final FieldElement multiply(FieldElement other)
	{
		long[] otherLimbs = ((F163FieldElement) other).limbs;
		long[] result = new long[3];
		Arrays2.multiply(this.limbs,otherLimbs,result);
		return new F163FieldElement(result);
	}
	@Override public final boolean equals(Object obj)
	{
		if (obj==this)
		{
			return true;
		}
		if (!(obj instanceof F163FieldElement))
		{
			return false;
		}
		F163FieldElement other = (F163FieldElement) obj;
		long[] limbs = this.limbs;
		long[] otherLimbs = other.limbs;
		// Compares from the high limb down and returns false on the first mismatch.
		int i = 2;
		while (i>=0)
		{
			if (limbs[i]!=otherLimbs[i])
			{
				return false;
			}
			i--;
		}
		return true;
	}
	public F163FieldElement(long[] limbs)
	{
		super(27);
		// Keeps the caller's array itself, so later writes to it change this element. No length or
		// top-bit check is made.
		this.limbs = limbs;
	}
	public F163FieldElement(BigInteger value)
	{
		super(27);
		// Rejects null, negative values and values wider than 163 bits.
		if (value==null||value.signum()<0||value.bitLength()>163)
		{
			throw new IllegalArgumentException("x value invalid for SecT163FieldElement");
		}
		long[] words = Utils.toLongs(value);
		long top = words[2];
		// Bit 35 of words[2] is bit 163 of the value, so overflow holds every bit above bit 162.
		// Each of those bits is XORed into bits 0, 3, 6 and 7.
		long overflow = top>>>35;
		// fold the bits above bit 162 back into the low word
		words[0] = overflow<<7^(overflow<<3^overflow^overflow<<6)^words[0];
		// 0x7ffffffffL is 35 ones, which keeps bits 128 through 162.
		words[2] = top&0x7ffffffffL;
		limbs = words;
	}
	public final long[] limbs;
}

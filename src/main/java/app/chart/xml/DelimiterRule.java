/*
 * Token rules for a delimiter character. Mode 0 matches the delimiter followed by whitespace
 * through a pattern holder. Mode 1 matches a two-character token made of one character from an
 * array followed by the delimiter.
 */
package app.chart.xml;

import engine.MqvKeyHolder;
import engine.Utils;

public abstract class DelimiterRule extends TokenRule
{
	public final char delimiter;
	public final Object pattern;
	public final int mode;

	public DelimiterRule(char ch, boolean includeAll)
	{
		super(true, false, 23);

		this.mode = 0;
		this.delimiter = ch;

		String cl = includeAll ? "\\s" : "(\\w|\\s)";
		// The pattern is built from the delimiter's character code, followed by whitespace alone
		// when includeAll is true, or a word character or whitespace when it is false.
		String pa = Utils.format("^\\u{0:X4}{1}", Integer.valueOf(ch), cl);

		this.pattern = new MqvKeyHolder(pa, 0);
	}

	public DelimiterRule(char first, char[] second, int middle)
	{
		super(false, false, middle);

		this.mode = 1;
		this.pattern = second;
		this.delimiter = first;
	}

	/**
	 * index is ignored. Mode 1 returns a NUL character followed by the delimiter.
	 */
	@Override
	public final String symbolAt(int index)
	{
		switch (mode)
		{
			case 0:
				return Character.toString(delimiter);
			default:
			{
				StringBuilder sb = new StringBuilder();
				sb.append('\0');
				sb.append(delimiter);
				return sb.toString();
			}
		}
	}
	@Override
	public final TokenMatch tryMatch(String text)
	{
		switch (mode)
		{
			case 0:
			{
				MqvKeyHolder pa = (MqvKeyHolder)pattern;
				FieldMap.Entry e = pa.lookup(text);
				if (e.found)
				{
					String del = Character.toString(delimiter);
					String[] literals = new String[] { del };
					return new TokenMatch(literals, literals[0]);
				}
				break;
			}
			default:
			{
				// With chars {'a','b'} and delimiter ':', the text "b:x" yields symbol "b" with
				// matched text "b:". Text shorter than two characters never matches.
				if (text.length() >= 2 && text.charAt(1) == delimiter)
				{
					char[] chars = (char[])pattern;
					int last = chars.length;
					for (int i = 0; i < last; i++)
					{
						char ch = text.charAt(0);
						if (ch == chars[i])
						{
							String symbol = Character.toString(chars[i]);
							return new TokenMatch(symbol, text.substring(0, 2));
						}
					}
				}
				break;
			}
		}

		return null;
	}
	/**
	 * In mode 1, returns the array character after the given one. With chars {'a','b','c'}, "b"
	 * gives "c" and "c" gives "". Input that is not one character long, or not found, also gives
	 * "".
	 */
	@Override
	public final String nextSeparator(String delimiter2)
	{
		switch (mode)
		{
			case 0:
				return Character.toString(delimiter);
			default:
			{
				int pos = -1;
				int length = delimiter2.length();
				char[] chars = (char[])pattern;
				if (length == 1)
				{
					int last = chars.length;
					for (int i = 0; i < last; i++)
					{
						if (chars[i] == delimiter2.charAt(0))
						{
							pos = i;
							break;
						}
					}
				}

				if (pos == -1 || pos == chars.length - 1)
					return "";

				return Character.toString(chars[pos + 1]);
			}
		}
	}
	@Override
	public final boolean startsWith(String text)
	{
		switch (mode)
		{
			case 0:
				return text.length() == 1 && text.charAt(0) == delimiter;
			default:
				// Mode 1 only checks the first character against the first array element.
				return text.length() != 0
					&& text.charAt(0) == ((char[])pattern)[0];
		}
	}
}

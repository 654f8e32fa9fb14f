/*
 * Chart label options, stored as integer keys in an OptionMap that links to a parent ChartOptions,
 * plus an overrides map reached through an entry under key 19. The constructor picks the parent.
 * put and setLabelFlag keep the overrides link in step with key 19, and copy deep-copies the
 * mutable entries. needsCustomLabels checks whether the key 16 field sequence holds exactly the
 * fields that the enabled flags call for, in order. It uses matchesFieldSequence and
 * isNonEmptyField on items laid out the way addFieldCode writes them.
 */
package app.chart.xml;

import engine.Arrays2;
import engine.IdFactory;
import engine.IntSet;
import engine.NamedItems;
import engine.Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChartOptions implements Cloneable
{
	public OptionMap settings = new OptionMap();

	public static final ChartOptions DEFAULTS, EXTENDED_DEFAULTS;

	/**
	 * Keys compared between this instance's overrides and the parent's overrides near the end of
	 * needsCustomLabels.
	 */
	public static final int[] DEFAULT_KEYS = new int[] { 20 };

	public ChartOptions(ChartOptions parent, ChartDescriptor chart)
	{
		this(parent, chart == null ? null : chart.getContext());
	}

	/**
	 * owner must be null or a WordPart, since it is cast. When createDefaults runs during static
	 * init, DEFAULTS is still null, so DEFAULTS itself gets a null parent while EXTENDED_DEFAULTS
	 * gets DEFAULTS.
	 */
	public ChartOptions(ChartOptions parent, FilterContext owner)
	{
		if (parent == null)
		{
			WordPart part = (WordPart)owner;
			parent = DEFAULTS;

			// The high 16 bits of the header version choose the parent: 0x000E0000 gives 14, which
			// is above 12 and selects EXTENDED_DEFAULTS.
			if (part != null && part.header.getVersion() >> 16 > 12)
				parent = EXTENDED_DEFAULTS;
		}

		ParentOptions link = new ParentOptions();
		link.options = parent;
		this.settings.parent = link;
	}

	/**
	 * Builds the layout that matchesFieldSequence expects. The first call adds a lone instruction,
	 * and each later call adds a separator carrying data and then an instruction: two calls give
	 * [instruction, separator, instruction].
	 */
	public static void addFieldCode(FieldSequence frame, String field, String args, String data)
	{
		if (frame.items.size() > 0)
		{
			FieldSeparator sep = new FieldSeparator();
			sep.attachTo(frame);
			frame.items.add(sep);
			sep.text = data;
		}

		FieldInstruction inst = new FieldInstruction();
		inst.attachTo(frame);
		frame.items.add(inst);

		inst.type = field;
		inst.arguments = args;
		// The index comes from the item count after the add, so the first instruction in an empty
		// frame is created from 1.
		inst.index = IdFactory.create(frame.items.size());
	}

	/**
	 * Returns false only when all of these hold: the result has no items, option 34 is null or
	 * empty, keys 2 and 10 fail matchesKeys, and option 2 is within 1e-10 of zero. Any other case
	 * counts as non-empty.
	 */
	public static boolean isNonEmptyField(FieldResult field)
	{
		FieldState dat = field.getState();
		FieldValue value = dat.result;

		if (value == null || value.items.size() <= 0)
		{
			NamedItems set = (NamedItems)dat.options.get(34);

			if (set == null || set.size() <= 0)
			{
				int[] keys = new int[] { 2, 10 };
				if (!dat.options.matchesKeys(keys, null))
				{
					double d = (Double)dat.options.get(2);
					if (Arrays2.nearlyEquals(d, 0d, 1e-10))
						return false;
				}
			}
		}

		return true;
	}
	/**
	 * When cursor is 0 an instruction is expected there. Otherwise a separator whose text equals
	 * data must sit at cursor, with the instruction right after it. Both items must be empty
	 * fields, and running off the end of the list returns false.
	 */
	public static boolean matchesFieldSequence(ArrayList list,
		int cursor, String type, String args, String data)
	{
		if (list.size() > cursor)
		{
			if (cursor > 0)
			{
				Object item = list.get(cursor);
				FieldSeparator sep = item instanceof FieldSeparator ? (FieldSeparator)item : null;
				if (sep == null || isNonEmptyField(sep) || !Utils.sameText(sep.getValue(), data))
					return false;

				cursor++;
				if (list.size() <= cursor)
					return false;
			}

			Object item = list.get(cursor);
			FieldInstruction inst = item instanceof FieldInstruction ? (FieldInstruction)item : null;
			if (inst != null && Utils.sameText(inst.getType(), type))
			{
				// A null argument string is replaced with an empty one on the item itself before
				// comparing, so a null and an empty args value match.
				if (inst.arguments == null)
					inst.arguments = "";

				if (Utils.sameText(inst.arguments, args) && !isNonEmptyField(inst))
					return true;
			}
		}

		return false;
	}

	static
	{
		DEFAULTS = createDefaults();

		EXTENDED_DEFAULTS = createDefaults();
		// Only the extended defaults turn these label flags on. Everything else is shared with
		// DEFAULTS.
		EXTENDED_DEFAULTS.put(7, Boolean.TRUE); // bubble size
		EXTENDED_DEFAULTS.put(8, Boolean.TRUE); // category name
		EXTENDED_DEFAULTS.put(9, Boolean.TRUE);
		EXTENDED_DEFAULTS.put(10, Boolean.TRUE); // percentage
		EXTENDED_DEFAULTS.put(11, Boolean.TRUE); // series name
		EXTENDED_DEFAULTS.put(12, Boolean.TRUE); // value
	}

	//<summary>
	// Clones the options of the current instance.
	//</summary>
	public final ChartOptions copy()
	{
		ChartOptions copy;
		try
		{
			// clone is shallow, so settings and each mutable entry below are replaced so the copy
			// does not share them with this instance.
			copy = (ChartOptions)clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}

		copy.settings = settings.copy();

		TableSet tbl = (TableSet)getLocal(4);
		if (tbl != null)
			copy.put(4, tbl.copy());

		ReferenceSet part = (ReferenceSet)getLocal(5);
		if (part != null)
			copy.put(5, part.copy());

		ElementList paragraph = (ElementList)getLocal(15);
		if (paragraph != null)
			copy.put(15, paragraph.copy());

		FieldGroup field = (FieldGroup)getLocal(16);
		if (field != null)
			copy.put(16, field.copy());

		RangeList list = (RangeList)getLocal(17);
		if (list != null)
			copy.put(17, list.copy());

		ElementList cell = (ElementList)getLocal(18);
		if (cell != null)
			copy.put(18, cell.copy());

		NamedItems styles = (NamedItems)getLocal(19);
		// Going through put for key 19 also reruns the overrides lookup on the copied map.
		if (styles != null)
			copy.put(19, PropertyBase.copyMap(styles));

		return copy;
	}

	public static ChartOptions createDefaults()
	{
		ChartOptions options = new ChartOptions(null, (ChartDescriptor)null);

		options.put(1, Boolean.FALSE);
		options.put(2, 0);
		options.put(3, 0);

		options.put(4, null);
		options.put(5, null);
		options.put(6, ",");
		options.put(7, Boolean.FALSE);
		options.put(8, Boolean.FALSE);
		options.put(9, Boolean.FALSE);
		options.put(10, Boolean.FALSE);
		options.put(11, Boolean.FALSE);
		options.put(12, Boolean.FALSE);
		options.put(13, Boolean.FALSE);
		options.put(14, Boolean.FALSE);
		options.put(15, null);
		options.put(16, null);
		options.put(17, null);
		options.put(18, null);
		options.put(20, Boolean.FALSE);
		options.put(19, null);

		return options;
	}

	/**
	 * Returns true as soon as anything differs from the plain flag-driven label. That includes a
	 * settings match on the key set, any unusual shape of the key 16 field group, an override
	 * difference on DEFAULT_KEYS, or any key 19 entry outside the two known key strings. It
	 * returns false only when none of these apply.
	 */
	public final boolean needsCustomLabels()
	{
		IntSet flags = new IntSet();
		flags.add(3);
		flags.add(16);
		flags.add(19);

		ElementList pt = (ElementList)getLocal(18);
		if (pt != null && pt.isEmpty())
			flags.add(18);

		ElementList seq = (ElementList)getLocal(15);
		if (seq != null && seq.isEmpty())
			flags.add(15);

		RangeList span = (RangeList)getLocal(17);
		if (span != null && span.isSet())
			flags.add(17);

		if (!settings.matchesKeys(flags.toArray(), null))
		{
			FieldGroup filter = (FieldGroup)getLocal(16);
			if (filter != null)
			{
				// Inside this branch hasSeparator is known to be true, so the CELLRANGE field is
				// always expected first.
				boolean hasSeparator = (Boolean)settings.get(14);
				if (hasSeparator)
				{
					OptionMap parent = settings.parent.getSettings();
					Object values = parent.values.get(16);
					if (values == null || filter.equals(values))
					{
						FieldBody body = filter.body;

						if (filter.kind == 1 && filter.label == null && filter.extra == null && body.getNames().isEmpty())
						{
							for (FieldRow binder : body.getRowSet().rows)
							{
								if (binder == null)
									continue;

								if (!binder.isEmpty())
									return true;
							}

							if (body.getSequences().size() != 1)
								return true;

							String data = ((String)settings.get(6)) + " ";
							FieldSequence frame = body.getSequences().get(0);

							int pos = 0;

							if (hasSeparator)
							{
								boolean matches = matchesFieldSequence(frame.items, pos, "CELLRANGE", "[CELLRANGE]", data);
								if (!matches)
									return true;

								pos++;
							}

							if ((Boolean)settings.get(11))
							{
								boolean matches = matchesFieldSequence(frame.items, pos, "SERIESNAME", "[SERIES NAME]", data);
								if (!matches)
									return true;

								// The first field takes one slot and each later one takes two
								// (separator and instruction). With series name and value on,
								// CELLRANGE ends at 1, SERIESNAME ends at 3, VALUE ends at 5, and
								// the frame must then hold exactly 5 items.
								pos += pos == 0 ? 1 : 2;
							}

							if ((Boolean)settings.get(8))
							{
								boolean matches = matchesFieldSequence(frame.items, pos, "XVALUE", "[X VALUE]", data) ||
												  matchesFieldSequence(frame.items, pos, "CATEGORYNAME", "[CATEGORY NAME]", data);
								if (!matches)
									return true;

								pos += pos == 0 ? 1 : 2;
							}

							if ((Boolean)settings.get(12))
							{
								boolean matches = matchesFieldSequence(frame.items, pos, "VALUE", "[VALUE]", data);
								if (!matches)
									return true;

								pos += pos == 0 ? 1 : 2;
							}

							if ((Boolean)settings.get(7))
							{
								boolean matches = matchesFieldSequence(frame.items, pos, "BUBBLESIZE", "[BUBBLESIZE]", data);
								if (!matches)
									return true;

								pos += pos == 0 ? 1 : 2;
							}

							if ((Boolean)settings.get(10))
							{
								boolean matches = matchesFieldSequence(frame.items, pos, "PERCENTAGE", "[PERCENTAGE]", data);
								if (!matches)
									return true;

								pos += pos == 0 ? 1 : 2;
							}

							if (frame.items.size() != pos)
								return true;
						}
						else
							return true;
					}
					else
						return true;
				}
				else
					return true;
			}

			OptionMap defaults2 = settings.parent.getSettings();
			if (settings.overrides != null && settings.overrides.matchesKeys(DEFAULT_KEYS, defaults2.overrides))
				return true;

			NamedItems overrides = (NamedItems)getLocal(19);
			if (overrides != null)
			{
				Iterator iterator = overrides.keys().iterator();
				while (iterator.hasNext())
				{
					String key = (String)iterator.next();
					// Override entries keyed by either of these two prefixes, compared
					// case-insensitively or not as the false argument tells Utils, do not force
					// custom labels.
					if (!Utils.startsWith(key, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}", false) &&
						!Utils.startsWith(key, "{C3380CC4-5D6E-409C-BE32-E72D297353CC}", false))
						return true;
				}
			}

			return false;
		}

		return true;
	}
	/**
	 * Copies into this instance's own values, for each listed key not yet set locally, the value
	 * that settings.get returns.
	 */
	public final void ensureDefaults(int[] keys)
	{
		for (int key : keys)
		{
			if (getLocal(key) == null)
			{
				Object value = settings.get(key);
				put(key, value);
			}
		}
	}
	public final void setDefaultTrue(int key)
	{
		Boolean value = Boolean.TRUE;
		if (!settings.values.contains(key))
			put(key, value);
	}

	/**
	 * When a key 19 map holds an entry under the first override key with options,
	 * settings.overrides points at that entry's own settings. Later setLabelFlag writes then land
	 * inside the map.
	 */
	public final void put(int key, Object value)
	{
		settings.set(key, value);

		if (key == 19 && value != null)
		{
			OverrideEntry entry = (OverrideEntry)((NamedItems)value).get("{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");
			if (entry != null && entry.options != null)
				settings.overrides = entry.options.settings;
		}
	}
	/**
	 * Reads only this instance's values and never consults the parent.
	 */
	public final Object getLocal(int key)
	{
		return settings.values.get(key);
	}
	/**
	 * Creates the key 19 map and its override entry on first use. The new entry gets a fresh
	 * ChartOptions whose parent is DEFAULTS.
	 */
	public final void setLabelFlag(int key, Boolean value)
	{
		if (settings.overrides == null)
		{
			NamedItems overrides = (NamedItems)getLocal(19);
			if (overrides == null)
			{
				overrides = new NamedItems(0);
				// settings.set is used here rather than put, because the entry and the overrides
				// link are set up by hand just below.
				settings.set(19, overrides);
			}

			OverrideEntry entry = new OverrideEntry("{CE6537A1-D6FC-4f65-9D91-7224C49458BB}", null);
			overrides.add(entry, false, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");
			entry.options = new ChartOptions(null, (ChartDescriptor)null);

			settings.overrides = entry.options.settings;
		}

		settings.overrides.set(key, value);
	}
}

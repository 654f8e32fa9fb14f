/*
 * Writes one VML callout element through the shared writer. Each string field becomes an attribute
 * with a lowercase name, and v:ext is always set to edit.
 */
package app.chart.xml;

public final class CalloutShape
{
	public int version;
	public String type, gap, angle, drop, distance, length, on,
		accentBar, textBorder, minusX, minusY, dropAuto, lengthSpecified;

	public MarkupWriter writer;

	public final void writeCallout()
	{
		// A version of zero or below means no callout, so nothing is written.
		if (version <= 0)
			return;

		MarkupWriter w = writer;

		w.startElement("o:callout");
		w.attribute("v:ext", "edit");
		w.attribute("type", type);
		w.attribute("gap", gap);
		w.attribute("angle", angle);
		w.attribute("drop", drop);
		w.attribute("distance", distance);
		w.attribute("length", length);
		w.attribute("on", on);
		w.attribute("accentbar", accentBar);
		w.attribute("textborder", textBorder);
		w.attribute("minusx", minusX);
		w.attribute("minusy", minusY);
		w.attribute("dropauto", dropAuto);
		w.attribute("lengthspecified", lengthSpecified);
		w.closeElement(false);
	}
}

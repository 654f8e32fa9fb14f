/*
 * Dispatches block-level XML elements while parsing a table or body. Each element's local name is
 * looked up in BLOCK_ELEMENT_NAMES, and that index selects a case. Several cases create a node,
 * append it to context.node and make it the current node, so later elements nest inside it. Names
 * outside the table go to dispatchUntilEnd, which loops over same-named siblings.
 * processSdtContent wraps that loop in a fresh paragraph with sdt marking set.
 */
package app.chart.xml;

import engine.IntSet;
import engine.KeywordTable;
import engine.NumberParser;
import engine.XmlEvent;

public abstract class ElementDispatcher
{
	public static void dispatchElement(PropertySet props, ParseContext context)
	{
		XmlReader la = context.reader();
		int index = BLOCK_ELEMENT_NAMES.indexOf(((XmlEvent)la.current).localName());

		Scope scope = context.scope;
		switch (index)
		{
			case 0: // tblPr
				TableElements.dispatchTableProperties(props, context, false);
				break;

			case 1: // tblGrid
				scope.getClass();
				TableGridReader.readGrid(la, ((ParagraphNode)context.node).getProperties(), context.gridSettings);
				break;

			case 2:
			{ // p
				// Paragraph handling runs its handler sequence first. Only afterwards is a new
				// ParagraphNode appended and made current.
				context.setState(5);
				SequenceHandler sp = new SequenceHandler(
					new AlternativeHandler(new ElementHandler(),
						new AttributeHandler()),
					new ChoiceHandler(new ContentHandler(), new EndHandler()));
				sp.process(context);
				ParagraphNode np = new ParagraphNode(context.getDocument());
				context.node.appendChild(np);
				context.node = np;
				break;
			}
			case 3:
			{ // tr
				// The row works on a copy, so attributes and row properties set here do not change
				// the props shared with sibling rows.
				PropertySet rowProps = (PropertySet)props.copy();
				RowNode row = new RowNode(context.getDocument(), rowProps);
				context.node.appendChild(row);
				context.node = row;
				scope.getClass();

				ElementCursor cursor = context.reader();
				while (cursor.nextAttribute(true))
				{
					XmlEvent attribute = (XmlEvent)cursor.current;
					int attributeIndex = RowElements.ATTRIBUTE_NAMES.indexOf(attribute.localName());
					if (attributeIndex == 0)
					{
						int value = NumberParser.parseInt(attribute.value());
						// Integer.MIN_VALUE is what parseInt returns when parsing fails, and in
						// that case key 4400 is left unset.
						if (value != Integer.MIN_VALUE)
							rowProps.set(4400, value);
					}
					else if (attributeIndex == 1)
						row.revisionId = NumberParser.parseInt(attribute.value());
					else if (attributeIndex == 2)
						row.trackRevisionId = NumberParser.parseInt(attribute.value());
				}

				RowElements.parseRowProperties(rowProps, context);

				PendingPropertyList pending = context.pendingProperties;
				// Pending properties are applied after the row's own properties and then cleared,
				// so they affect only this row.
				if (pending.getCount() > 0)
				{
					pending.applyTo(rowProps, null);
					pending.clear();
				}

				context.setState(6);
				TableGridReader.applyGrid(row, context.gridColumns);
				break;
			}
			case 4: // bookmarkStart
				BookmarkElements.parseStart(context);
				break;

			case 5: // bookmarkEnd
				BookmarkElements.parseEnd(context);
				break;

			case 6: // commentRangeStart
				CommentRangeElements.parseStart(context);
				break;

			case 7: // commentRangeEnd
				CommentRangeElements.parseEnd(context);
				break;

			case 8: // permStart
				PermissionElements.parseStart(context);
				break;

			case 9: // permEnd
				PermissionElements.parseEnd(context);
				break;

			case 10: // customXmlDelRangeStart
			case 11: // customXmlInsRangeStart
				RangeElements.parseCustomXmlStart(context);
				break;

			case 12:
			{ // customXmlMoveFromRangeStart
				RangeElements.parseCustomXmlMoveStart(context);
				break;
			}
			case 13: // customXmlMoveToRangeStart
				RangeElements.parseCustomXmlMoveStart(context);
				break;

			case 14: // customXmlDelRangeEnd
			case 15: // customXmlInsRangeEnd
			case 16: // customXmlMoveFromRangeEnd
			case 17: // customXmlMoveToRangeEnd
				// Every custom XML range end simply drops the active range.
				context.activeRange = null;
				break;

			case 18: // sdt
			{
				BodyHandler handler = new BodyHandler(ParagraphElements.ELEMENT_TABLE, 3, props);
				handler.handle(context);

				break;
			}
			case 19:
			{ // customXml
				ContainerNode before = context.node;
				int count = before.getCount();
				FallbackHandler handler = new FallbackHandler(ParagraphElements.ELEMENT_TABLE, 3, props);
				handler.handle(context);
				ContainerNode after = context.node;

				// If the fallback handler neither moved the current node nor added children, the
				// element is handled here instead. The current node must then be a ParagraphNode,
				// as it is cast.
				boolean unchanged = before == after && count == after.getCount();
				if (unchanged)
				{
					ParagraphNode paragraph = (ParagraphNode)after;

					context.setState(5);
					CustomXmlNode ob2 = new CustomXmlNode(context.getDocument());
					context.node.appendChild(ob2);
					context.node = ob2;

					context.setState(8);
					ParagraphNode node = new ParagraphNode(context.getDocument());

					IntSet inList = (IntSet)paragraph.getProperties().get(5103);
					if (inList != null)
					{
						IntSet is2 = new IntSet();
						// The 5103 set is copied, so the new paragraph does not share it with the
						// one it came from.
						is2.copyFrom(inList);
						node.getProperties().set(5103, is2);
					}

					BoxedValue inNum = (BoxedValue)paragraph.getProperties().get(5107);
					if (inNum != null)
					{
						Object value = inNum.unwrap();
						node.getProperties().set(5107, value);
					}

					context.node.appendChild(node);
					context.node = node;
				}

				break;
			}
			case 20: // moveFromRangeStart
				RangeElements.parseMoveStart(context, true);
				break;

			case 21: // moveFromRangeEnd
				RangeElements.parseMoveEnd(context, true);
				break;

			case 22: // moveToRangeStart
				RangeElements.parseMoveStart(context, false);
				break;

			case 23: // moveToRangeEnd
				RangeElements.parseMoveEnd(context, false);
				break;

			default:
				dispatchUntilEnd(props, context);

		}

	}
	/**
	 * Rewinds to the current element, then dispatches each sibling that has the same local name.
	 */
	public static void dispatchUntilEnd(PropertySet props, ParseContext context)
	{
		ElementCursor cursor = context.reader();
		cursor.rewind();

		String name = ((XmlEvent)cursor.current).localName();
		while (cursor.isAtSibling(0, name))
			dispatchElement(props, context);
	}
	public static void processSdtContent(ParseContext context)
	{
		ParagraphNode paragraph = new ParagraphNode(context.getDocument());
		context.node.appendChild(paragraph);
		context.node = paragraph;

		PropertySet props = new PropertySet();
		// Key 4240 is set on the properties passed to every element dispatched inside this
		// paragraph.
		props.set(4240, Boolean.TRUE);
		ParagraphNode node = (ParagraphNode)context.node;
		context.nodeStack.push(node);
		dispatchUntilEnd(props, context);

		context.setState(5);
		context.scope.getClass();
		context.endContainer(node);

	}
	/**
	 * The position of each name is the case number in dispatchElement, so reordering or inserting
	 * entries changes which case handles an element.
	 */
	public static final KeywordTable BLOCK_ELEMENT_NAMES = new KeywordTable(new String[] {
		"tblPr",
		"tblGrid",
		"p",
		"tr",
		"bookmarkStart",
		"bookmarkEnd",
		"commentRangeStart",
		"commentRangeEnd",
		"permStart",
		"permEnd",
		"customXmlDelRangeStart",
		"customXmlInsRangeStart",
		"customXmlMoveFromRangeStart",
		"customXmlMoveToRangeStart",
		"customXmlDelRangeEnd",
		"customXmlInsRangeEnd",
		"customXmlMoveFromRangeEnd",
		"customXmlMoveToRangeEnd",
		"sdt",
		"customXml",
		"moveFromRangeStart",
		"moveFromRangeEnd",
		"moveToRangeStart",
		"moveToRangeEnd"
	});
}

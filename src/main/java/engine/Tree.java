/*
 * List-backed node store that links TreeNode entries by index, searches them by name and prints
 * String entries. Each method casts list elements to the type it expects. items must be set before
 * use, because the no-argument constructor leaves it null.
 */
package engine;

import java.util.ArrayList;

public final class Tree
{
	public Tree(int kind)
	{
		switch (kind)
		{
			case 2:
			items = new ArrayList<>();
			return;
			case 4:
			items = new ArrayList<>();
			return;
			default:
			items = new ArrayList<>();
			return;
		}
	}
	public Tree()
	{
	}
	public void checkEmpty()
	{
		ArrayList list = items;
		if (list.size()>0)
		{
			((Node) list.get(0)).getClass();
			throw null;
		}
	}
	public ListEntry getEntry(int index)
	{
		return ((ListEntry) items.get(index));
	}
	public void print(TextWriter writer)
	{
		writer.write("[");
		// Every item must be a String. For example, a list of "a" and "b" prints as "[a b ]", with
		// a space after each item.
		for (int i = 0; i < items.size(); i++)
		{
			writer.write((String) items.get(i));
			writer.write(" ");
		}
		writer.write("]");
	}
	public TreeNode getNode(int index)
	{
		return ((TreeNode) items.get(index));
	}
	public TreeNode findNext(TreeNode node, int index)
	{
		// The mask reads index as unsigned, so any negative index fails the size test. A link
		// pointing back to the node itself also yields null.
		if (index==-1||((index&0xffffffffL)>=items.size())||node==getNode(index))
		{
			return null;
		}
		else
		{
			return getNode(index);
		}
	}
	public TreeNode findByName(TreeNode node, String name, Visited visited)
	{
		// Searches depth-first: the node's own name first, then the left link, then the right.
		// visited holds the indices already entered so that cycles stop; the stored boolean is
		// never read here.
		if (Utils.stringEquals(node.name, name))
		{
			return node;
		}
		TreeNode next;
		next = findNext(node,node.left);
		if (next!=null)
		{
			int leftIndex = node.left;
			if (!visited.contains(leftIndex))
			{
				// The index is marked before recursing, so a later link back to it is skipped.
				visited.put(leftIndex,false);
				TreeNode found = findByName(next, name, visited);
				if (found!=null)
				{
					return found;
				}
			}
		}
		next = findNext(node,node.right);
		if (next!=null)
		{
			int rightIndex = node.right;
			if (!visited.contains(rightIndex))
			{
				visited.put(rightIndex,false);
				TreeNode found = findByName(next, name, visited);
				if (found!=null)
				{
					return found;
				}
			}
		}
		return null;
	}
	public Stream createDefault()
	{
		if (Utils.isNotEmpty(null))
		{
			String tempName = Utils.format("{0}.tmp",Env.tempBaseName());
			StreamUtil.create(null,tempName);
			throw null;
		}
		return new EmptyStream(0);
	}
	public ArrayList items;
}

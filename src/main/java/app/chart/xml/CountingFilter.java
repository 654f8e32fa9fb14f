/*
 * Filter of type 6 at priority level 2 that accepts a tree node only when its text is in the key
 * store, and tallies each hit in the inherited count.
 */
package app.chart.xml;

/**
 * Counts nodes whose text is found in the store.
 */
public final class CountingFilter extends FilterBase {

    public engine.MqvKeyHolder store;

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final int getPriorityLevel() {
        return 2;
    }

    @Override
        public final boolean accept(tree.TreeNode node) {
        engine.AttributeSet payload;
        Object attr;
        boolean result;
        String item;
        int key;
        // Nodes whose AttributeSet holds an entry under key 3 are rejected before the store is
        // consulted and are not counted. node.data must be an AttributeSet and node.text a String,
        // or the casts throw.
        key = 3;
        payload = (engine.AttributeSet) node.data;
        if (payload.entries.containsKey(key)) {
            return false;
        }
        attr = node.text;
        item = (String) attr;
        result = this.store.contains(item);
        if (result) {
            this.count++;
            return true;
        }
        return false;
}


}

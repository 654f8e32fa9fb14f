/*
 * Presents a ShapeNode's numbered property values as FormatProperties. Each getter reads
 * owner.getValue with a fixed id and casts the result, and each setter writes through setProperty
 * to owner.setValue. Image bytes and labels depend on mode: mode 2 keeps them as owner values,
 * mode 1 reads cached bytes from one value in getData only, and other modes reach an ImageNode
 * through resolveNode. findEntry and newKey both build an Env key from settings id 1921; findEntry
 * uses it to look up the matching ChartEntry in the document's entry table.
 */
package app.chart.xml;

import java.util.ArrayList;

public final class PropertyHolder implements FormatProperties {
    /**
     * Set once in the constructor; it chooses the storage path used by hasData, getLabel, setData
     * and getData.
     */
    public final int mode;

    @Override
    public int getSpacing() {
        // The cast unboxes the value, so a missing or non-Integer value throws instead of
        // returning a default. The same holds for the other int getters.
        return (Integer) this.owner.getValue(464);
    }

    @Override
    public double getScale() {
        int num = (Integer) this.owner.getValue(449);
        // The stored integer is divided by 65536, so 98304 reads as 1.5 and 65536 as 1.0.
        return num / 65536.0;
    }

    @Override
    public int getAlign() {
        return (Integer) this.owner.getValue(469);
    }

    public ShapeNode owner;

    @Override
    public int getPadding() {
        return (Integer) this.owner.getValue(461);
    }

    @Override
    public double getRatio() {
        int num = (Integer) this.owner.getValue(459);
        // The stored integer is divided by 12700, so 25400 reads as 2.0.
        return num / 12700.0;
    }

    public void setProperty(int propId, Object value) {
        this.owner.setValue(propId, value);
    }

    @Override
    public void setScale(double value) {
        // Negative scales throw. Zero and larger values are converted by Units.toFixed and written
        // to id 449, the same id getScale reads.
        if (value < 0.0) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        } else {
            this.setProperty(449, engine.Units.toFixed(value));
        }
    }

    @Override
    public engine.Color getBorderColor() {
        return (engine.Color) this.owner.getValue(450);
    }

    @Override
    public int getBottom() {
        return (Integer) this.owner.getValue(467);
    }

    @Override
    public int getFlags() {
        return (Integer) this.owner.getValue(470);
    }

    public engine.Env newKey() {
        Object value = this.owner.settings.lookup(1921);
        return new engine.Env((String) value);
    }

    @Override
    public void setVisible(boolean value) {
        // Both ids are written together because isEnabled reports true only when 508 and 380 are
        // both true.
        this.setProperty(508, value);
        this.setProperty(380, value);
    }

    @Override
    public int getTop() {
        return (Integer) this.owner.getValue(465);
    }


    public boolean hasData() {
        ImageNode dataNode;
        switch (this.mode) {
            case 2:
                // Mode 2 tests the raw bytes in value 4102 without resolving a node.
                byte[] stored = (byte[]) this.owner.getValue(4102);
                return engine.BlobTest.hasContent(stored);
            default:
                dataNode = this.resolveNode();
                if (dataNode == null) {
                    return false;
                } else {
                    // A node with no info counts as empty. Calling resolveNode here may also
                    // repack the node's bytes.
                    return (dataNode.getInfo() != null) ? engine.BlobTest.hasContent(dataNode.getInfo().bytes) : false;
                }
        }
    }

    public String getLabel() {
        switch (this.mode) {
            case 2:
                return (String) this.owner.getValue(4104);
            default:
                ImageNode dataNode = resolveNode();
                // Returns null only when no node resolves; otherwise the name comes from the
                // node's info.
                return (dataNode == null) ? null : dataNode.getInfo().name;
        }
    }

    public ChartEntry findEntry() {
        ShapeNode mine = this.owner;
        ChartDocument document = (ChartDocument) mine.getDocument();
        Object ko = mine.settings.lookup(1921);
        String text = (String) ko;
        EntryTable store = document.entryTable;
        // A key that Utils.hasText rejects returns null before the index is read.
        if (!engine.Utils.hasText(text)) {
            return null;
        }
        engine.Env key = new engine.Env(text);
        engine.HashIndex dict = (engine.HashIndex) store.index;
        // Null buckets means nothing has been added, so the lookup falls through to null.
        if (dict.buckets != null) {
            int hc = key.hashCode();
            // Clearing the sign bit keeps the modulo non-negative: a hash of -1 becomes 2147483647
            // before the bucket is chosen.
            hc &= Integer.MAX_VALUE;
            // Walks the bucket chain of the hash index
            for (int i = dict.buckets[hc % dict.buckets.length]; i >= 0; i = dict.next[i]) {
                // A slot matches when both its stored hash and its Env key agree. The values list
                // runs parallel to the keys, so slot i yields the entry, and the chain ends at a
                // negative next index.
                if (dict.hashes[i] == hc && engine.Env.same(((engine.Env[]) dict.keys)[i], key)) {
                    return (ChartEntry) ((ArrayList) dict.values).get(i);
                }
            }
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        return (Boolean) this.owner.getValue(508) && (Boolean) this.owner.getValue(380);
    }

    public ImageNode resolveNode() {
        ImageNode node = null;
        // PictureData supplies its image field directly, but it is only examined when owner.data
        // also passes the FillData check. Other FillData go through getSource and keep the result
        // only if it is an ImageNode.
        if (FillData.class.isInstance(this.owner.data)) {
            if (PictureData.class.isInstance(this.owner.data)) {
                node = ((PictureData) this.owner.data).image;
            } else {
                DataNode source = ((FillData) this.owner.data).getSource();
                node = ImageNode.class.isInstance(source) ? (ImageNode) source : null;
            }
        }
        if (node != null) {
            // When the unpacked bytes pass BlobCheck.matches, they are packed again with
            // BlobPacker and written back. Every resolve can therefore rewrite the node's stored
            // bytes.
            byte[] bs = engine.BlobUtil.unpack(node.getInfo().bytes);
            if (bs != null && engine.BlobCheck.matches(bs)) {
                node.getInfo().bytes = BlobPacker.pack(bs);
            }
        }
        return node;
    }

    @Override
    public int getOffset() {
        return (Integer) this.owner.getValue(452);
    }

    @Override
    public void setColor(engine.Color value) {
        this.setProperty(448, value);
    }

    @Override
    public void setLeft(int value) {
        this.setProperty(461, value);
    }

    @Override
    public void setWidth(int value) {
        this.setProperty(462, value);
    }

    @Override
    public int getWidth() {
        return (Integer) this.owner.getValue(462);
    }

    public void setData(byte[] data) {
        ImageNode dataNode;
        switch (this.mode) {
            case 2:
                // Null or empty data removes value 4102 instead of storing an empty array.
                if (data != null && data.length != 0) {
                    this.owner.setValue(4102, data);
                } else {
                    this.owner.removeValue(4102);
                }
                return;
            default:
                dataNode = this.resolveNode();
                ShapeNode mine2 = this.owner;
                // When no node exists yet, each applicable view of owner.data, PictureData or
                // FillData, gets a fresh ImageNode, and then resolution is retried.
                if (dataNode == null) {
                    Object ko3 = mine2.data;
                    PictureData cast3 = PictureData.class.isInstance(ko3) ? (PictureData) ko3 : null;
                    if (cast3 != null) {
                        cast3.image = new ImageNode();
                    }
                    Object ko4 = mine2.data;
                    FillData cast4 = FillData.class.isInstance(ko4) ? (FillData) ko4 : null;
                    if (cast4 != null) {
                        cast4.image = new ImageNode();
                    }
                    dataNode = this.resolveNode();
                }
                // If owner.data is neither type, the node stays null and the bytes are not kept on
                // a node, but a bound master still receives them below.
                if (dataNode != null) {
                    dataNode.getInfo().bytes = data;
                }
                // A bound master also gets a packed copy under id 4102.
                if (mine2.getMaster() != null && mine2.getMaster().isBound()) {
                    mine2.getMaster().setValue(4102, BlobPacker.pack(data));
                }
                return;
        }
    }

    @Override
    public byte[] getData() {
        // Mode 1 returns value 4111 as stored, while mode 2 and the node path pass the bytes
        // through BlobUtil.unpack first.
        return switch (this.mode) {
            case 1: {
                byte[] cached6 = (byte[]) this.owner.getValue(4111);
                yield cached6;
            }
            case 2: {
                byte[] cached5;
                byte[] stored2 = (byte[]) this.owner.getValue(4102);
                cached5 = engine.BlobUtil.unpack(stored2);
                yield cached5;
            }
            default: {
                byte[] cached4;
                ImageNode dataNode = this.resolveNode();
                if (dataNode == null) {
                    cached4 = null;
                } else {
                    byte[] cached2 = engine.BlobUtil.unpack(dataNode.getInfo().bytes);
                    cached4 = cached2;
                }
                yield cached4;
            }
        };
    }

    @Override
    public engine.Color getColor() {
        return (engine.Color) this.owner.getValue(448);
    }

    @Override
    public int getIndent() {
        return (Integer) this.owner.getValue(466);
    }

    @Override
    public int getVariant() {
        return (Integer) this.owner.getValue(471);
    }

    @Override
    public int getLevel() {
        return (Integer) this.owner.getValue(468);
    }

    @Override
    public void enableFlags() {
        // Writes 1 to id 470, the value that getFlags returns.
        this.setProperty(470, 1);
    }

    public PropertyHolder(int mode) {
        this.mode = mode;
    }
}

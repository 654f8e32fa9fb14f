/*
 * Checks the shared RecordManager. add keeps records in insertion order. del removes a record that
 * equals a kept one by content, in both path and date, rather than by identity.
 */
package flc.ast.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import flc.ast.bean.RecordBean;

@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {

    @Test
    public void addKeepsRecordsAndDelRemovesTheKeptCopy() {
        // The sizes asserted below assume the instance holds no records when this test begins.
        RecordManager manager = RecordManager.getInstance();
        manager.add(new RecordBean("/sdcard/a.pdf", "2026-12-15"));
        manager.add(new RecordBean("/sdcard/b.jpg", "2026-12-15"));

        List<RecordBean> kept = manager.getCollectList();
        assertEquals(2, kept.size());
        assertEquals("/sdcard/b.jpg", kept.get(1).getPath());

        // the screens hand back a deserialized copy of the record, never the kept instance
        manager.del(kept.get(0));
        kept = manager.getCollectList();
        assertEquals(1, kept.size());
        assertEquals("/sdcard/b.jpg", kept.get(0).getPath());

        // A record with the same path but a different date must leave the list unchanged; the call
        // after it matches both fields and empties the list.
        manager.del(new RecordBean("/sdcard/b.jpg", "2026-12-14"));
        assertEquals(1, manager.getCollectList().size());
        manager.del(new RecordBean("/sdcard/b.jpg", "2026-12-15"));
        assertTrue(manager.getCollectList().isEmpty());
    }
}

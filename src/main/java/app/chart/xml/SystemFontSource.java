/*
 * A font source of type 3. On OS type 0 it lists fonts, and otherwise it scans for them. Any
 * exception is logged with its message and an empty list is returned, so callers always receive a
 * list.
 */
package app.chart.xml;

import java.util.ArrayList;

public final class SystemFontSource extends FontSource {
    @Override
    public int getType() {
        return 3;
    }

    @Override
    public final ArrayList loadFonts() {
        try {
            if (engine.OsInfo.type == 0) {
                return engine.FontLoader.listFonts();
            }
            return engine.FontLoader.scanFonts();
        } catch (Exception e) {
            engine.Utils.logError("Error loading font from system folder: {0}", e.getMessage());
            return new ArrayList();
        }
    }
}

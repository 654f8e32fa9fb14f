/*
 * Stand-in for the stark framework's AppServerConst: the app server's base URL, read from the system
 * property "stark.appserver.url" (default: a server on this machine).
 */
package stark.common.basic.appserver;

public class AppServerConst {
    public static String getBaseUrl() {
        return System.getProperty("stark.appserver.url", "http://127.0.0.1:18080/");
    }
}

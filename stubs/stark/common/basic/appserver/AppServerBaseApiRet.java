/*
 * Stand-in for the stark framework's AppServerBaseApiRet: the app server's reply wrapper (code 0 = OK).
 */
package stark.common.basic.appserver;

public class AppServerBaseApiRet<T> {
    public int code;
    public String message;
    public T data;
}

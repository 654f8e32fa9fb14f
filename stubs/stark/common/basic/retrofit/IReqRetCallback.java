/*
 * Stand-in for the stark framework's IReqRetCallback: a request result as success flag, message and data.
 */
package stark.common.basic.retrofit;

/**
 * T is the payload type passed as data.
 */
public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}

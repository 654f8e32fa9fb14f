/*
 * Stand-in for the stark framework's INewReqRetCallback: a request result with the server's code.
 */
package stark.common.basic.retrofit;

/**
 * Carries the reply code, message and payload.
 */
public interface INewReqRetCallback<T> {
    void onResult(int code, String msg, T data);
}

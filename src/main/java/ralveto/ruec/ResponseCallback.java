/*
 * Receives an asynchronous request's outcome: a converted response or an exception.
 */
package ralveto.ruec;

public interface ResponseCallback<T> {

    void onSuccess(Response<T> response);

    void onFailure(Exception ex);

}

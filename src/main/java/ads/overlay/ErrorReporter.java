/*
 * Callback contract for reporting an exception or throwable along with a message, and a float
 * value for failures.
 */
package ads.overlay;

public interface ErrorReporter {
   void onError(Exception exception, String message);

   void onFailure(Throwable throwable, String message, float value);
}

/*
 * Callback that receives a result as a link string and a title string.
 */
package evreLix.popIllinois.deleInitialization;

public interface ResultCallback {

    void onResult(String link, String title);

}

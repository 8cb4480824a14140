package obteVex.guardRvalue.http;

/**
 * Http callback class
 * 
 */

public interface StringCallback {

	public void onSuccess(String response);

	public void onError(int code, String message);
}

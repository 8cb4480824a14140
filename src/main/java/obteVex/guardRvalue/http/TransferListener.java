package obteVex.guardRvalue.http;

public interface TransferListener {

	/**
	 * progress callback
	 *
	 * @param bytesWritten bytes sent or received
	 * @param totalSize    content total length
	 */
	public void onProgress(long bytesWritten, long totalSize);

	/**
	 * Error callback
	 *
	 * @param e error info
	 * @param statusCode http code
	 * @param strMsg http message
	 */
	public void onError(Throwable e, int statusCode, String strMsg);

	public boolean isCancelled();

	/**
	 * Completion callback
	 *
	 * @param t result of the transfer
	 */
	public void onComplete(final Object t);

	public void setCancelled(boolean b);

}

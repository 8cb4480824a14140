package obteVex.guardRvalue.preprocessorImpl;

/**
 * Holds the shared {@link DefaultPopupHandler} instance.
 */
class SingletonHolder {
	static DefaultPopupHandler INSTANCE = new DefaultPopupHandler();

	// Prevent instantiation of the SingletonHolder object.
	private SingletonHolder() { }
}

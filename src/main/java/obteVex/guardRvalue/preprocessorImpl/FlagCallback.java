package obteVex.guardRvalue.preprocessorImpl;

/**
 * Callback that receives the state of a flag.
 */
public interface FlagCallback {
	/**
	 * @param flagset True, if the flag is set.
	 */
	void profileFunctionFlag(boolean flagset);
}

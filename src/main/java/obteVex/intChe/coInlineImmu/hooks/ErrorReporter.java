/*
 * Static error-reporting entry point whose body is empty, so any throwable passed in is ignored.
 */
package obteVex.intChe.coInlineImmu.hooks;

public class ErrorReporter {

	public static final String defaultTag = "";

	public static void reportError(Throwable error){
	}

}

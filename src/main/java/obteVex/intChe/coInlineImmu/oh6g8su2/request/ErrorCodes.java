/*
 * Integer failure categories that RequestTask passes to its error dispatcher for download,
 * response, parse and cancellation outcomes.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

public class ErrorCodes  {
    public static final int GENERIC_ERROR = 0;
    public static final int IO_ERROR = 1;
    public static final int RESPONSE_ERROR = 2;
    public static final int PARSE_ERROR = 3;
    public static final int CANCELLED = 4;
}

/*
 * ResponseHandler whose parse passes the raw string, with this handler, into a new SuccessResult
 * and returns it.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.response.ResponseHandler;
import obteVex.intChe.coInlineImmu.net.request.response.ResponseParser;

public class StringResponseHandler extends ResponseHandler {
    @Override
    public ResponseParser<String> parse(String str) throws Exception {
        return new SuccessResult(this, str);
    }
}

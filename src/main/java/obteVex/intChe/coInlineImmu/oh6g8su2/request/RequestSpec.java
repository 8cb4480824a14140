/*
 * Holds a response handler and a storage strategy copied from a RequestSpecBuilder when
 * constructed. The fields have no setters, so later builder changes do not reach an existing spec.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.response.ResponseHandler;
import obteVex.intChe.coInlineImmu.net.request.storage.StorageStrategy;

public class RequestSpec {
    private ResponseHandler responseHandler;
    private StorageStrategy storage;

    public RequestSpec(RequestSpecBuilder requestSpecBuilder) {
        this.storage = requestSpecBuilder.storage;
        this.responseHandler = requestSpecBuilder.responseHandler;
    }

    public ResponseHandler getResponseHandler() {
        return this.responseHandler;
    }

    public StorageStrategy getStorage() {
        return this.storage;
    }
}

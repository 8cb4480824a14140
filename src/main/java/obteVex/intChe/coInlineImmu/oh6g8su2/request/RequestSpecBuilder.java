/*
 * Chainable builder for RequestSpec. Its fields are package-private so the RequestSpec constructor
 * can read them. build applies no defaults, so any unset value stays null in the spec.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.response.ResponseHandler;
import obteVex.intChe.coInlineImmu.net.request.storage.StorageStrategy;

public class RequestSpecBuilder {
    ResponseHandler responseHandler;
    StorageStrategy storage;

    public RequestSpecBuilder setStorage(StorageStrategy storageStrategy) {
        this.storage = storageStrategy;
        return this;
    }

    public RequestSpecBuilder setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public RequestSpec build() {
        return new RequestSpec(this);
    }
}

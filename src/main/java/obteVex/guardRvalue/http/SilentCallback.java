/*
 * OkHttp callback that ignores failures and, on any response, closes its body so the connection is
 * released without the body being read.
 */
package obteVex.guardRvalue.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SilentCallback implements Callback {

	@Override
	public void onFailure(Call call, IOException e) {
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		response.body().close();
	}
}

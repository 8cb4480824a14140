package obteVex.guardRvalue.http;

import java.io.IOException;

import app.codec.StringDecoders;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StringResponseRelay implements Callback {

	final StringCallback callback;

	StringResponseRelay(StringCallback callback){
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		callback.onError(-1, e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			byte raw[] = response.body().string().getBytes();
			byte empty[] = new byte[]{};
			String encoding = StringDecoders.decodeString(empty, (byte) 41, new byte[]{});
			String res = new String(raw, encoding);
			callback.onSuccess(res);
		}else{
			callback.onError(response.code(), response.message());
		}
	}
}

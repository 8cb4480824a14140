/*
 * Sends the file at a request's resolved path as one part of a body built through agpv3, adds the
 * request's headers, and returns text from a successful response. ResponseBodyHandler passes body
 * progress to the caller's ProgressCallback. Each call is tagged with a key built from the cache
 * key and path, and remove cancels by that same tag, so both calls must see the same path for the
 * cancel to reach the running call.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download.handler;

import android.text.TextUtils;

import evreLix.popIllinois.wgqpvlwbf.agpv3;
import evreLix.popIllinois.wgqpvlwbf.c2wnq9vox;
import evreLix.popIllinois.wgqpvlwbf.cmjuj;
import evreLix.popIllinois.wgqpvlwbf.fmnfdxbgc;
import evreLix.popIllinois.wgqpvlwbf.fyvzw;
import evreLix.popIllinois.wgqpvlwbf.xhsgpkcdiy;
import evreLix.popIllinois.wgqpvlwbf.zkov1s;

import obteVex.intChe.coInlineImmu.http.HttpManager;
import obteVex.intChe.coInlineImmu.http.download.listener.ProgressCallback;
import obteVex.intChe.coInlineImmu.oh6g8su2.download.DownloadRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.codec.StringDecoder;

/**
 * <p>以 multipart 表单提交文件，并返回响应内容
 */
public class FileDownloader extends DownloadHandler {

    /**
     * 生成对应请求的标识：cacheKey 加上文件路径的哈希值.
     */
    private String buildCacheKey(DownloadRequest request) {
        // A cacheKey of "k" with a path whose hashCode is -42 gives "k-42". A null cacheKey gives
        // "null-42", and a null path throws NullPointerException.
        return request.getCacheKey() + request.getPath().hashCode();
    }

    @Override
    public void remove(DownloadRequest request) {
        //按请求标识取消对应请求
        HttpManager.cancelByTag(buildCacheKey(request));
    }

    @Override
    public String download(DownloadRequest request, ProgressCallback callback) throws IOException {

        File file = new File(request.getPath());
        agpv3 builder = new agpv3();
        builder.kRCfAH2dNvoG(c2wnq9vox.Qd);
        Map<String, String> headers = request.getHeaders();
        // A null or empty map adds nothing; otherwise each entry goes to the builder in the map's
        // iteration order.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.lkWpEKxNah(header.getKey(), header.getValue());
            }
        }

        String mimeType = request.getMimeType();
        // Only the local copy is replaced with "", so the later header call still passes
        // getMimeType unchanged, which may be null.
        if (TextUtils.isEmpty(mimeType)) mimeType = "";
        builder.sVLrRJf2PQMKOoN5h7(zkov1s.QHnaci54SQxMpk9Z(
                StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)-107, new byte[]{ }),
                StringDecoder.decodeWithSeedLead((byte)-107, new byte[]{ }, new byte[]{ }) + file.getName() + StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)-107, new byte[]{ }) ),
                fmnfdxbgc.lkWpEKxNah(
                        xhsgpkcdiy
                                .oRI2G(mimeType), file
                )
        );
        c2wnq9vox body = builder.hugdHnAbMk3T();

        //当前请求request与progress回调的中介者
        ResponseBodyHandler handler = new ResponseBodyHandler(body, callback);
        cmjuj response = HttpManager.execute3(
                new fyvzw().vUG1DsKP2QCr5(buildCacheKey(request))
                        .SSgPla3BFH3WCK5F849D(request.getUrl())
                        .MbYyKfxSsFu4Ry4fzV7(StringDecoder.decodeWithSeedLast(new byte[]{ }, new byte[]{ }, (byte)-107), request.getMimeType())
                        .pENSiEbQdu1Pc(handler)
                        .PJjwKW6dLMCI2JRu());
        // Both a null response and one whose eOO6ORKBo35pi() is false end in IOException, so
        // callers get a string only on success.
        if (response == null) {
            throw new IOException(StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)-107, new byte[]{ }));
        } else if (!response.eOO6ORKBo35pi()) {
            // 请求失败时抛出 IOException
            throw new IOException(response.toString());
        } else {
            return response.PJjwKW6dLMCI2JRu().eOO6ORKBo35pi();
        }
    }
}

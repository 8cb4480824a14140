package evreLix.popIllinois.deleInitialization;

import java.io.File;

// One download: where its bytes go (savePath, written to tempFile and then moved onto targetFile;
// an empty savePath keeps them in memory) and who hears of its progress and result.
class DownloadTask {

    interface Listener {
        void onResponse(int requestId, int status, String error, byte[] data);

        void notifyProgress(int requestId, int read, long current, long total);

        void onFinished();
    }

    final int requestId;
    final String key;
    final String savePath;
    final File targetFile;
    final File tempFile;
    final long resumeOffset;
    final Listener listener;

    DownloadTask(int requestId, String key, String savePath, File tempFile, long resumeOffset, Listener listener) {
        this.requestId = requestId;
        this.key = key;
        this.savePath = savePath;
        this.targetFile = new File(savePath);
        this.tempFile = tempFile;
        this.resumeOffset = resumeOffset;
        this.listener = listener;
    }
}

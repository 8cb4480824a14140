package obteVex.guardRvalue.imageloader;

import android.view.View;

/**
 * Listens to image load events
 *
 * 监听图像载入事件
 */
public abstract class ImageListener {

    /**
     * This event will be fired when image load request has been accepted by Core Image Loader.
     *
     * 当图像加载请求被Core Image Loader接受时，将触发该事件。
     *
     * @param target view the image is loaded into
     */
    public void onLoadStart(View target){
    }

    /**
     * Image load has failed typically because image file is missing or corrupt.
     *
     * 图像加载失败通常是因为图像文件丢失或损坏。
     *
     * @param url url or path of the image
     * @param message error message
     */
    public void onLoadError(String url, String message){
    }

    /**
     * Image has loaded successfully and displayed in ImageView.
     *
     * 图像已成功加载并显示在ImageView中。
     *
     * @param target view the image is loaded into
     */
    public void onLoadComplete(View target){
    }

}

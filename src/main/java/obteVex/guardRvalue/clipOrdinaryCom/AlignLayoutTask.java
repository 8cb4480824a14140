/*
 * Runnable that, once the overlay layout exists, builds one wrap-content
 * RelativeLayout.LayoutParams, centres it horizontally and pins it to the parent's top or bottom
 * with the given margins. It stores those params and the alignment flag on BannerController, then
 * attaches every registered network's view to the overlay. With no overlay only the log runs, and
 * BannerController keeps its earlier params and flag.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.network.loader.AdLoader;

/**
 * 对齐布局任务
 * 设置Overlay布局和所有广告的对齐参数
 */
class AlignLayoutTask implements Runnable {
    final int marginLeft;
    final int marginTop;
    final boolean alignTop;

    AlignLayoutTask(int marginLeft, int marginTop, boolean alignTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.alignTop = alignTop;
    }

    @Override
    public void run() {
        LogManager.logWarn(
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 101),
                StringDecoders.decodeReordered((byte) 101, new byte[]{}, new byte[]{}) + marginLeft +
                        StringDecoders.decodeReordered((byte) 101, new byte[]{}, new byte[]{}) + marginTop +
                        StringDecoders.decodeReordered((byte) 101, new byte[]{}, new byte[]{}) + alignTop
        );

        if (AdLoader.getOverlayLayout() != null) {
            BannerController.layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            BannerController.alignTop = alignTop;
            BannerController.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // alignTop true adds ALIGN_PARENT_TOP and false adds ALIGN_PARENT_BOTTOM, so exactly
            // one vertical rule is set.
            BannerController.layoutParams.addRule(alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            BannerController.layoutParams.leftMargin = marginLeft;
            BannerController.layoutParams.topMargin = marginTop;

            // Each network gets the same params instance that BannerController now holds.
            for (AdLoader network : AdRegistry.networks.values()) {
                network.attachView(AdLoader.getOverlayLayout(), BannerController.layoutParams);
            }
        }
    }
}

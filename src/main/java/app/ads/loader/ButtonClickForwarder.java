package app.ads.loader;

import android.view.View;
import android.widget.Button;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ButtonClickForwarder implements View.OnClickListener {

    final NativeAdRenderer host;
    final Button button;

    ButtonClickForwarder(NativeAdRenderer host, Button button) {
        this.host = host;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},(byte)121),StringDecoders.decodeReordered((byte)121,new byte[]{},new byte[]{}));
        button.performClick();
    }
}

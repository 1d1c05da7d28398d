/* Stand-in for the zxinglibrary scanner settings (com.yzq.zxinglibrary), which no registry serves: the setters this app calls. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * The setters here only store values, and this stub has no getters, unlike the library's
 * ZxingConfig, whose getters let its scanner read these settings.
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep;
    private boolean shake;
    private boolean decodeBarCode;
    private int reactColor;
    private int frameLineColor;
    private boolean fullScreenScan;
    private boolean showbottomLayout;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }
}

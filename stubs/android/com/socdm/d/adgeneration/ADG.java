// Stand-in for the AdGeneration SDK's ad loader (the SDK is not served here and there is no ad
// network): it takes the settings it is given, and start() reports NO_AD to the listener.
package com.socdm.d.adgeneration;

import android.content.Context;

public class ADG {
    public enum AdFrameSize {
        FREE;

        public AdFrameSize setSize(int width, int height) {
            return this;
        }
    }

    private AdFrameSize adFrameSize;
    private ADGListener adListener;

    public ADG(Context context) {
    }

    public void setLocationId(String locationId) {
    }

    public AdFrameSize getAdFrameSize() {
        return adFrameSize;
    }

    public void setAdFrameSize(AdFrameSize adFrameSize) {
        this.adFrameSize = adFrameSize;
    }

    public void setUsePartsResponse(boolean usePartsResponse) {
    }

    public void setInformationIconViewDefault(boolean informationIconViewDefault) {
    }

    public ADGListener getAdListener() {
        return adListener;
    }

    public void setAdListener(ADGListener adListener) {
        this.adListener = adListener;
    }

    public void start() {
        if (adListener != null) {
            adListener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NO_AD);
        }
    }
}

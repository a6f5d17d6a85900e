// Stand-in for the AdGeneration SDK's ad loader (the SDK is not served here and there is no ad
// network): it keeps the settings it is given, and start() reports NO_AD to the listener.
package com.socdm.d.adgeneration;

import android.content.Context;

public class ADG {
    public enum AdFrameSize {
        FREE;

        private int width;
        private int height;

        public AdFrameSize setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }

    private String locationId;
    private AdFrameSize adFrameSize;
    private boolean usePartsResponse;
    private boolean informationIconViewDefault;
    private ADGListener adListener;

    public ADG(Context context) {
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public AdFrameSize getAdFrameSize() {
        return adFrameSize;
    }

    public void setAdFrameSize(AdFrameSize adFrameSize) {
        this.adFrameSize = adFrameSize;
    }

    public void setUsePartsResponse(boolean usePartsResponse) {
        this.usePartsResponse = usePartsResponse;
    }

    public void setInformationIconViewDefault(boolean informationIconViewDefault) {
        this.informationIconViewDefault = informationIconViewDefault;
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

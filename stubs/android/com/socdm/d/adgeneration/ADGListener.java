// Stand-in for the AdGeneration SDK's listener (the SDK is not served here).
package com.socdm.d.adgeneration;

public abstract class ADGListener {
    public abstract void onReceiveAd();

    public void onReceiveAd(Object ad) {
    }

    public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
    }
}

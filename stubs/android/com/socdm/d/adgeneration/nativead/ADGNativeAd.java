// Stand-in for the AdGeneration SDK's native ad (the SDK is not served here, so none is ever
// delivered): the parts the app reads, and the click registration.
package com.socdm.d.adgeneration.nativead;

import android.content.Context;
import android.view.View;

public class ADGNativeAd {
    public static class Title {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Data {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    private Title title;
    private Data sponsored;
    private Data ctatext;
    private Image iconImage;

    public Title getTitle() {
        return title;
    }

    public Data getSponsored() {
        return sponsored;
    }

    public Data getCtatext() {
        return ctatext;
    }

    public Image getIconImage() {
        return iconImage;
    }

    public void setClickEvent(Context context, View view, View.OnClickListener listener) {
    }
}

package jp.obvavan.reader;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * A device's WebView ignores restoreState(null), as ArticleFragment calls it on a fresh page; Robolectric's throws.
 * It also keeps whether remote debugging of web contents was switched on.
 */
@Implements(WebView.class)
public class NullStateWebView extends ShadowWebView {
    public static boolean debugging = false;

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        debugging = enabled;
    }
}

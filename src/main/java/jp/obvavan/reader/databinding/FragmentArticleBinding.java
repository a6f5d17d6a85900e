/*
 * Exposes the WebView of the article fragment layout as a final field, and inflates that layout
 * through the data binding library's default component.
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public abstract class FragmentArticleBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract binding that publishes a progress bar and a toolbar as final fields. A subclass locates
 * both views and passes them in, and the constructor stores them once the base binding is built,
 * so the references never change afterwards.
 */
package jp.obvavan.reader.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityArticleBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}

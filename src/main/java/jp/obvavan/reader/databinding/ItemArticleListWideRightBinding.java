/*
 * Base binding for the wide right article row; it holds no view fields and forwards its three
 * arguments to ViewDataBinding.
 */
package jp.obvavan.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemArticleListWideRightBinding extends ViewDataBinding {

    protected ItemArticleListWideRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

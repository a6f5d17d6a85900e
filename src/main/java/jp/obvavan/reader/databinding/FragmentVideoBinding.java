/*
 * Holds non-null handles to the six views of the fragment_video layout and offers static factories
 * that create a binding for that layout. The constructor only stores views that a subclass has
 * already pulled out of the view tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_video, and every bind overload ends in
 * the base bind lookup for the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.AdView adView;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount is the number of observable fields the base class tracks;
     * FragmentVideoBindingImpl passes 0.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , RelativeLayout loadingView
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView toolbarTitle
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout params for the inflated root view, and
        // attachToRoot decides whether that view is also added to root.
        return (FragmentVideoBinding)ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the view comes back detached and layout
        // attributes that need a parent are not applied.
        return (FragmentVideoBinding)ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, bindingComponent);
    }
    public static FragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base lookup build the binding for fragment_video from a view that
        // was inflated from that layout.
        return (FragmentVideoBinding)bind(bindingComponent, view, R.layout.fragment_video);
    }

}

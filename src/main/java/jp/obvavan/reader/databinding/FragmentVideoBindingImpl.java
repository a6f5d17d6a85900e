/*
 * Fills the view fields of FragmentVideoBinding from an inflated view tree and tracks whether a
 * binding pass is pending. mapBindings places each view in a seven-slot array by the static id
 * table. The private constructor casts slots 1 to 6 into the superclass fields in the superclass's
 * parameter order, not slot order, and keeps slot 0 as the root CoordinatorLayout. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock; with no
 * variables bound, a pass only clears it.
 */
package jp.obvavan.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {


    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The numbers are array slots, not argument order: adView is mapped to 6, so bindings[6] is
     * cast to AdView and passed as the first superclass view argument.
     */
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.tabLayout, 3);
        viewsWithIds.put(R.id.loadingView, 4);
        viewsWithIds.put(R.id.viewPager, 5);
        viewsWithIds.put(R.id.adView, 6);
    }

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tag on the root view now that mapping is done; setRootTag then links root to
        // this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use; with no variables it stands for the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

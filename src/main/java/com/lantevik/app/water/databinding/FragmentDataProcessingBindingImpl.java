/*
 * Maps a LinearLayout-rooted tree, holding one included layout_title layout and many id'd views,
 * into the base class fields, and keeps rebinding in step with the included binding. mapBindings
 * fills 48 slots: slot 0 is the root, slot 1 is the include's binding, and slots 2 to 47 come from
 * the id table. Dirty state uses two bits of mDirtyFlags. Bit 0x1 is set when the include reports
 * a whole change, and 0x2 is set by invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on layoutTitle, so the include is
 * invalidated, checked, given the owner and run together with this binding.
 */
package com.lantevik.app.water.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.BR;
import com.lantevik.app.water.R;

/**
 * Declares no variables: a rebind only passes on to the included binding.
 */
public class FragmentDataProcessingBindingImpl extends FragmentDataProcessingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 48 matches the binding slots. The setIncludes call on slot 0 says that
        // inside the root, the include tagged layout_title is inflated from R.layout.layout_title
        // and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // The ids start at 2 because slots 0 and 1 are taken. Key and value views sit in
        // neighbouring slots, for example tvXampKey in 22 and tvXamp in 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvConfigNameKey, 2);
        sViewsWithIds.put(R.id.tvConfigName, 3);
        sViewsWithIds.put(R.id.ivDownLoad, 4);
        sViewsWithIds.put(R.id.tvDeviceId, 5);
        sViewsWithIds.put(R.id.tvFileNameKey, 6);
        sViewsWithIds.put(R.id.tvFileName, 7);
        sViewsWithIds.put(R.id.tvXCollationKey, 8);
        sViewsWithIds.put(R.id.tvXCollation, 9);
        sViewsWithIds.put(R.id.tvYCollationKey, 10);
        sViewsWithIds.put(R.id.tvYCollation, 11);
        sViewsWithIds.put(R.id.tvZCollationKey, 12);
        sViewsWithIds.put(R.id.tvZCollation, 13);
        sViewsWithIds.put(R.id.tvXsmoKey, 14);
        sViewsWithIds.put(R.id.tvXsmo, 15);
        sViewsWithIds.put(R.id.tvYsmoKey, 16);
        sViewsWithIds.put(R.id.tvYsmo, 17);
        sViewsWithIds.put(R.id.tvZsmoKey, 18);
        sViewsWithIds.put(R.id.tvZsmo, 19);
        sViewsWithIds.put(R.id.tvViewMore, 20);
        sViewsWithIds.put(R.id.slLine, 21);
        sViewsWithIds.put(R.id.tvXampKey, 22);
        sViewsWithIds.put(R.id.tvXamp, 23);
        sViewsWithIds.put(R.id.tvYampKey, 24);
        sViewsWithIds.put(R.id.tvYamp, 25);
        sViewsWithIds.put(R.id.tvZampKey, 26);
        sViewsWithIds.put(R.id.tvZamp, 27);
        sViewsWithIds.put(R.id.tvXthrKey, 28);
        sViewsWithIds.put(R.id.tvXthr, 29);
        sViewsWithIds.put(R.id.tvYthrKey, 30);
        sViewsWithIds.put(R.id.tvYthr, 31);
        sViewsWithIds.put(R.id.tvZthrKey, 32);
        sViewsWithIds.put(R.id.tvZthr, 33);
        sViewsWithIds.put(R.id.tvResiMaxValKey, 34);
        sViewsWithIds.put(R.id.tvResiMaxVal, 35);
        sViewsWithIds.put(R.id.tvTranModelKey, 36);
        sViewsWithIds.put(R.id.tvTranModel, 37);
        sViewsWithIds.put(R.id.tvModelCoeKey, 38);
        sViewsWithIds.put(R.id.tvModelCoe, 39);
        sViewsWithIds.put(R.id.tvAddConfig, 40);
        sViewsWithIds.put(R.id.tvUpdateConfig, 41);
        sViewsWithIds.put(R.id.tvDelConfig, 42);
        sViewsWithIds.put(R.id.tvViewMarge, 43);
        sViewsWithIds.put(R.id.tvViewMarge2, 44);
        sViewsWithIds.put(R.id.tvSaveConfig, 45);
        sViewsWithIds.put(R.id.tvConfirm, 46);
        sViewsWithIds.put(R.id.gpViewMore, 47);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDataProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is 1 root, 1 include and 46 ids. Adding a view to either table means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentDataProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for layoutTitle. The casts follow the superclass's name
        // order, so gpViewMore from slot 47 comes first, layoutTitle from slot 1 is third, and
        // tvZthrKey from slot 32 is last.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (android.widget.ImageView) bindings[4]
            , (com.lantevik.app.water.databinding.LayoutTitleBinding) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared after mapping, and setRootTag links root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer, leaving only 0x2 set and invalidating the include
        // as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending 0x1 bit is dropped and only the
                // whole-refresh bit remains.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the next pass rebinds its views along with this
        // binding.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have work pending while this binding's flags are clear, so both are
        // checked.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although no variable is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that it does not keep a different owner
        // from this one.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutTitle. Any other id reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.lantevik.app.water.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.lantevik.app.water.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true, which lets a rebind
        // be requested. A change to any single property returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs. A change arriving
            // during the pass sets a bit again and needs another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings. One executePendingBindings on
        // this binding therefore also brings layoutTitle up to date.
        executeBindingsOn(layoutTitle);
    }
    /**
     * Nonzero from construction until the first pass. The constructor's invalidateAll narrows it
     * to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wraps the inflated fragment_mapping_smooth layout and keeps typed references to its views, so
 * callers never repeat lookups. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or from bind on an existing tree. bind resolves each ID in a fixed
 * order and throws at the first one that is absent, naming that resource. Only when every required
 * lookup succeeds does it call the private constructor, which just stores the references; getRoot
 * returns the top ConstraintLayout.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.CustomTextSwitcher;

public final class FragmentMappingSmoothBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the given view to ConstraintLayout, so a layout with
     * another root type fails with ClassCastException before any binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group is not a container; it applies visibility and elevation changes to
     * every view it references.
     */
    @NonNull
    public final Group gpDepth;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBatCurrent;
    @NonNull
    public final ImageView ivProNameBg;
    @NonNull
    public final ImageView ivSwapFile;
    @NonNull
    public final View line;
    @NonNull
    public final FrameLayout mappingLayout;
    @NonNull
    public final SwitchCompat switchWarp;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final CustomTextSwitcher tvBatCurrent;
    @NonNull
    public final TextView tvDepth;
    @NonNull
    public final TextView tvDepthto;
    @NonNull
    public final TextView tvEndDepth;
    @NonNull
    public final TextView tvPro;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvStartDepth;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvType2Dn;
    @NonNull
    public final TextView tvType2Do;
    @NonNull
    public final TextView tvType3D;
    @NonNull
    public final TextView tvTypeAI;
    @NonNull
    public final TextView tvTypeLg;

    /**
     * Reached only from bind after its lookups; performs no checks and just stores each reference,
     * so the public fields never change for the life of the binding.
     */
    private FragmentMappingSmoothBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpDepth,
            @NonNull ImageView ivBack, @NonNull ImageView ivBatCurrent, @NonNull ImageView ivProNameBg,
            @NonNull ImageView ivSwapFile, @NonNull View line, @NonNull FrameLayout mappingLayout,
            @NonNull SwitchCompat switchWarp, @NonNull ImageView topBg,
            @NonNull CustomTextSwitcher tvBatCurrent, @NonNull TextView tvDepth, @NonNull TextView tvDepthto,
            @NonNull TextView tvEndDepth, @NonNull TextView tvPro, @NonNull TextView tvProjectName,
            @NonNull TextView tvStartDepth, @NonNull TextView tvType, @NonNull TextView tvType2Dn,
            @NonNull TextView tvType2Do, @NonNull TextView tvType3D, @NonNull TextView tvTypeAI,
            @NonNull TextView tvTypeLg) {
        this.rootView = rootView;
        this.gpDepth = gpDepth;
        this.ivBack = ivBack;
        this.ivBatCurrent = ivBatCurrent;
        this.ivProNameBg = ivProNameBg;
        this.ivSwapFile = ivSwapFile;
        this.line = line;
        this.mappingLayout = mappingLayout;
        this.switchWarp = switchWarp;
        this.topBg = topBg;
        this.tvBatCurrent = tvBatCurrent;
        this.tvDepth = tvDepth;
        this.tvDepthto = tvDepthto;
        this.tvEndDepth = tvEndDepth;
        this.tvPro = tvPro;
        this.tvProjectName = tvProjectName;
        this.tvStartDepth = tvStartDepth;
        this.tvType = tvType;
        this.tvType2Dn = tvType2Dn;
        this.tvType2Do = tvType2Do;
        this.tvType3D = tvType3D;
        this.tvTypeAI = tvTypeAI;
        this.tvTypeLg = tvTypeLg;
    }

    /**
     * Returns the same root instance that was passed to bind, which is the view to attach or hand
     * back as the screen content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout_ attributes have no parent LayoutParams to resolve
     * against, so they are not applied until the view is added somewhere.
     */
    @NonNull
    public static FragmentMappingSmoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, addView is called on
     * parent.
     */
    @NonNull
    public static FragmentMappingSmoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent, which
        // bind must receive to cast it; parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_mapping_smooth, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the returned root the same whether or not it
            // is attached, and bind runs on it in both cases.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the view and all its descendants, so rootView must be the layout root;
     * passing a child would miss views above it and fail the cast.
     */
    @NonNull
    public static FragmentMappingSmoothBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break the message names exactly the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the block's
        // only other exit is the return, so success and failure cannot mix.
        missingId: {
            id = R.id.gpDepth;
            Group gpDepth = rootView.findViewById(id);
            if (gpDepth == null) {
                break missingId;
            }

            // Lookups run in declaration order, so when several views are missing only the first
            // is reported, e.g. ivBack is named even if topBg is also absent.
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBatCurrent;
            ImageView ivBatCurrent = rootView.findViewById(id);
            if (ivBatCurrent == null) {
                break missingId;
            }

            id = R.id.ivProNameBg;
            ImageView ivProNameBg = rootView.findViewById(id);
            if (ivProNameBg == null) {
                break missingId;
            }

            id = R.id.ivSwapFile;
            ImageView ivSwapFile = rootView.findViewById(id);
            if (ivSwapFile == null) {
                break missingId;
            }

            // The separator line is optional and may be absent from some layout variants.
            View line = rootView.findViewById(R.id.line);
            id = R.id.mappingLayout;
            FrameLayout mappingLayout = rootView.findViewById(id);
            if (mappingLayout == null) {
                break missingId;
            }

            id = R.id.switchWarp;
            SwitchCompat switchWarp = rootView.findViewById(id);
            if (switchWarp == null) {
                break missingId;
            }

            id = R.id.topBg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.tvBatCurrent;
            // The assignment casts whatever findViewById returns, so a view with this ID but
            // another class throws ClassCastException instead of the missing-view error.
            CustomTextSwitcher tvBatCurrent = rootView.findViewById(id);
            if (tvBatCurrent == null) {
                break missingId;
            }

            id = R.id.tvDepth;
            TextView tvDepth = rootView.findViewById(id);
            if (tvDepth == null) {
                break missingId;
            }

            id = R.id.tvDepthto;
            TextView tvDepthto = rootView.findViewById(id);
            if (tvDepthto == null) {
                break missingId;
            }

            id = R.id.tvEndDepth;
            TextView tvEndDepth = rootView.findViewById(id);
            if (tvEndDepth == null) {
                break missingId;
            }

            id = R.id.tvPro;
            TextView tvPro = rootView.findViewById(id);
            if (tvPro == null) {
                break missingId;
            }

            id = R.id.tvProjectName;
            TextView tvProjectName = rootView.findViewById(id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tvStartDepth;
            TextView tvStartDepth = rootView.findViewById(id);
            if (tvStartDepth == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvType2Dn;
            TextView tvType2Dn = rootView.findViewById(id);
            if (tvType2Dn == null) {
                break missingId;
            }

            id = R.id.tvType2Do;
            TextView tvType2Do = rootView.findViewById(id);
            if (tvType2Do == null) {
                break missingId;
            }

            id = R.id.tvType3D;
            TextView tvType3D = rootView.findViewById(id);
            if (tvType3D == null) {
                break missingId;
            }

            id = R.id.tvTypeAI;
            TextView tvTypeAI = rootView.findViewById(id);
            if (tvTypeAI == null) {
                break missingId;
            }

            id = R.id.tvTypeLg;
            TextView tvTypeLg = rootView.findViewById(id);
            if (tvTypeLg == null) {
                break missingId;
            }

            // The cast succeeds only when rootView is a ConstraintLayout; every argument comes
            // from the lookups above, in constructor order.
            return new FragmentMappingSmoothBinding((ConstraintLayout) rootView, gpDepth, ivBack,
                    ivBatCurrent, ivProNameBg, ivSwapFile, line, mappingLayout, switchWarp, topBg,
                    tvBatCurrent, tvDepth, tvDepthto, tvEndDepth, tvPro, tvProjectName, tvStartDepth,
                    tvType, tvType2Dn, tvType2Do, tvType3D, tvTypeAI, tvTypeLg);
        }
        // getResourceName turns the numeric ID into a full name of the form package:type/entry,
        // e.g. com.lantevik.app.water:id/tvDepth, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is partly built on this path, because the constructor is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_measure_admt_rod layout, holding typed references to its input rows, button
 * bar and text views, plus a nested binding for the included title. Both inflate overloads end in
 * bind, which checks each ID in a fixed order, wraps the include with LayoutTitleBinding.bind, and
 * throws with the name of the first absent view. Only a fully resolved set reaches the private
 * constructor, and getRoot hands back the top ConstraintLayout.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

public final class FragmentMeasureAdmtRodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds a LayoutTitleBinding built from the included view, so the title's children are reached
     * through that binding, not through findViewById here.
     */
    @NonNull
    public final LayoutTitleBinding includeTitle;
    /**
     * Its type is checked only by the assignment from findViewById; a view with this ID of another
     * class fails with ClassCastException.
     */
    @NonNull
    public final LayoutImputItemView layoutDetectorType;
    @NonNull
    public final LayoutImputItemView layoutLine;
    @NonNull
    public final LayoutImputItemView layoutLineSpace;
    @NonNull
    public final LayoutImputItemView layoutProjectName;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvHelp;

    /**
     * Only bind calls this, after all lookups succeed; it copies each reference into its final
     * field.
     */
    private FragmentMeasureAdmtRodBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleBinding includeTitle,
            @NonNull LayoutImputItemView layoutDetectorType,
            @NonNull LayoutImputItemView layoutLine, @NonNull LayoutImputItemView layoutLineSpace,
            @NonNull LayoutImputItemView layoutProjectName, @NonNull LinearLayout llBtn,
            @NonNull TextView tvBack, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
            @NonNull TextView tvHelp) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.layoutDetectorType = layoutDetectorType;
        this.layoutLine = layoutLine;
        this.layoutLineSpace = layoutLineSpace;
        this.layoutProjectName = layoutProjectName;
        this.llBtn = llBtn;
        this.tvBack = tvBack;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvHelp = tvHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeasureAdmtRodBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent LayoutParams and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeasureAdmtRodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root instead of
        // parent, which is what bind must cast.
        View root = inflater.inflate(R.layout.fragment_measure_admt_rod, parent, false);
        // The addView call needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeasureAdmtRodBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup jumps past the return to the throw, and id then identifies the missing
        // view.
        missingId: {
            id = R.id.includeTitle;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found; lookups continue in declaration
            // order, so the first missing ID wins, e.g. layoutLine is reported before tvConfirm.
            LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

            id = R.id.layoutDetectorType;
            LayoutImputItemView layoutDetectorType = rootView.findViewById(id);
            if (layoutDetectorType == null) {
                break missingId;
            }

            id = R.id.layoutLine;
            LayoutImputItemView layoutLine = rootView.findViewById(id);
            if (layoutLine == null) {
                break missingId;
            }

            id = R.id.layoutLineSpace;
            LayoutImputItemView layoutLineSpace = rootView.findViewById(id);
            if (layoutLineSpace == null) {
                break missingId;
            }

            id = R.id.layoutProjectName;
            LayoutImputItemView layoutProjectName = rootView.findViewById(id);
            if (layoutProjectName == null) {
                break missingId;
            }

            id = R.id.llBtn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvClear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = rootView.findViewById(id);
            if (tvHelp == null) {
                break missingId;
            }

            // Cast requires a ConstraintLayout root; the constructor receives the nested title
            // binding rather than the include's raw view.
            return new FragmentMeasureAdmtRodBinding((ConstraintLayout) rootView,
                    binding_includeTitle, layoutDetectorType, layoutLine, layoutLineSpace,
                    layoutProjectName, llBtn, tvBack, tvClear, tvConfirm, tvHelp);
        }
        // Converts the numeric ID to its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

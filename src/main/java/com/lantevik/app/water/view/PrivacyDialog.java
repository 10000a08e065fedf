/*
 * Shows the user agreement and privacy text with two tappable phrases, plus cancel and confirm
 * buttons; each phrase opens WebViewActivity on its document. getPrivacy formats privacyAll with
 * the two phrase strings, then searches for those phrases again to attach a ClickableSpan to each.
 * Confirm notifies an optional Listener before dismissing, while cancel only dismisses; pausing
 * the fragment dismisses too.
 */
package com.lantevik.app.water.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogPrivacyBinding;
import com.lantevik.app.water.ui.v.WebViewActivity;
import com.lantevik.app.water.util.ScreenUtils;

public class PrivacyDialog  extends BaseDialogFragment {

    DialogPrivacyBinding mBinding = null;
    Listener listener = null;

    public void setListener(Listener listener){
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, container, false);
        // The title is three resource strings joined with no separator.
        mBinding.tvTitle.setText(getString(R.string.user_agreement) + getString(R.string.privacy2) + getString(R.string.privacy_protection));
        mBinding.tvContent.setText(getPrivacy());
        // LinkMovementMethod lets the ClickableSpans in a TextView receive taps; the transparent
        // highlight hides the colour otherwise drawn over a tapped span.
        mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickOK();
                }
                dismiss();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 80% of width in portrait and 50% in landscape, with height 80% of that width; 1920 x
        // 1080 gives 960 x 768.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.8);
        if (metrics.widthPixels > metrics.heightPixels) {
            width = (int) (metrics.widthPixels * 0.5);
        }
        int height = (int) (width * 0.8);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.dismiss();
    }

    /**
     * Passes the document address and its title to WebViewActivity as the "_url" and "_title"
     * extras.
     */
    public void clickPrivacyPolicy() {
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("_url", "http://docs.example:8080/ad_map/file/privacy-policy.txt");
        intent.putExtra("_title", requireContext().getString(R.string.settings_privacy));
        startActivity(intent);
    }


    /**
     * Same as clickPrivacyPolicy, but for the user agreement document and the settings_protocol
     * title.
     */
    public void clickUserAgreement() {
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("_url", "http://docs.example:8080/ad_map/file/user-agreement.txt");
        intent.putExtra("_title", requireContext().getString(R.string.settings_protocol));
        startActivity(intent);
    }

    public SpannableString getPrivacy() {
        String userAgreement = getString(R.string.user_agreement);
        String privacyProtection = getString(R.string.privacy_protection);
        String content = getString(R.string.privacyAll, userAgreement, privacyProtection);
        // indexOf returns the first occurrence, so the privacyAll format must place both phrases
        // in the text for the span ranges to be valid.
        int start1 = content.indexOf(userAgreement);
        int start2 = content.indexOf(privacyProtection);

        SpannableString ss = new SpannableString(content);
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickUserAgreement();
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickPrivacyPolicy();
            }
        };

        // The end is exclusive, start plus phrase length; e.g. a 6-character phrase found at 10
        // covers indices 10 to 15.
        ss.setSpan(click1, start1, start1 + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(click2, start2, start2 + privacyProtection.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The size span covers the whole text, from 0 to content.length(), on top of the two click
        // spans.
        ss.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPx(requireContext(),R.dimen.sp_25)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
        return ss;

    }


    /**
     * Called when the user taps confirm, just before the dialog dismisses.
     */
    public interface Listener {
        void onClickOK();
    }
}

/*
 * Shows the first-run consent dialog: a title, a body whose user-agreement and privacy-policy
 * phrases are tappable links, and agree and disagree buttons. getPrivacy builds the body from
 * string resources and attaches click spans that open each document in WebViewActivity. Each
 * button calls the matching Listener method when a listener is set, then dismisses the dialog.
 */
package com.lantevik.app.water.view;

import android.content.Context;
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

public class FirstTimePrivacyDialog extends BaseDialogFragment {

    DialogPrivacyBinding mBinding = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    Listener listener = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, container, false);
        mBinding.tvTitle.setText(getString(R.string.user_agreement) + getString(R.string.privacy2) + getString(R.string.privacy_protection));
        mBinding.tvContent.setText(getPrivacy());
        mBinding.tvContent.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        // LinkMovementMethod is what delivers taps to the ClickableSpans in the body; without it
        // the spans would not respond.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.tvCancel.setText(getString(R.string.privacy_disagree));
        mBinding.tvConfirm.setText(getString(R.string.privacy_agree));
        // The listener is notified before dismiss is called, for both buttons.
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDisAgree();
                dismiss();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAgree();
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }


    /**
     * Opens the privacy-policy document in WebViewActivity, passing the address in the "_url"
     * extra and the page title in "_title".
     */
    public void clickPrivacyPolicy() {
        Context mContext = requireContext();
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("_url", "http://app.example:8080/map/file/privacy-policy.txt");
        intent.putExtra("_title", mContext.getString(R.string.settings_privacy));
        startActivity(intent);
    }

    /**
     * Opens the user-agreement document the same way, with its own address and title.
     */
    public void clickUserAgreement() {
        Context mContext = requireContext();
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("_url", "http://app.example:8080/map/file/user-agreement.txt");
        intent.putExtra("_title", mContext.getString(R.string.settings_protocol));
        startActivity(intent);
    }

    /**
     * The format resource receives the app name, the agreement phrase and the policy phrase, and
     * indexOf finds the first occurrence of each phrase in the result. indexPrivacyPolicy holds
     * the agreement phrase's position and indexUserProtocol the policy phrase's. Every translation
     * of the format must contain both phrases word for word: otherwise indexOf returns -1 and
     * setSpan throws IndexOutOfBoundsException.
     */
    public SpannableString getPrivacy() {
        String userProtocol = getString(R.string.user_agreement);    //用户协议
        String privacyPolicy = getString(R.string.privacy_protection);    //隐私政策
        String contentText = getString(R.string.privacy_first_time,
                getString(R.string.app_name),
                userProtocol, privacyPolicy);


        int indexPrivacyPolicy = contentText.indexOf(userProtocol);  //用户协议 的index
        int indexUserProtocol = contentText.indexOf(privacyPolicy);  //隐私政策 的index

        SpannableString spannableString = new SpannableString(contentText);
        // This span, placed on the agreement phrase, opens the user agreement. The span below,
        // placed on the policy phrase, opens the privacy policy.
        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickUserAgreement();
            }
        };

        ClickableSpan clickableSpanUserProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickPrivacyPolicy();
            }
        };


        // Each span covers exactly its phrase, from its index to the index plus the phrase length.
        spannableString.setSpan(clickableSpanPrivacyPolicy, indexPrivacyPolicy, indexPrivacyPolicy + userProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanUserProtocol, indexUserProtocol, indexUserProtocol + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A size span over the whole text gives every character the sp_25 dimension in pixels,
        // whatever text size the TextView itself has.
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPx(requireContext(), R.dimen.sp_25)), 0, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Portrait uses 80% of the width with a height of 80% of that width. Landscape uses 60% of
        // the width with a height of 60% of that width. For example, 1080×1920 gives 864×691, and
        // 1920×1080 gives 1152×691.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.8);
        int h = (int) (w * 0.8);
        if (dm.widthPixels > dm.heightPixels) {
            w = (int) (dm.widthPixels * 0.6);
            h = (int) (w * 0.6);
        }

        Window m_window = getDialog().getWindow();
        if (m_window != null) {
            m_window.setLayout(w, h);
        }
    }

    public interface Listener {
        /**
         * 我同意
         */
        void onAgree();

        /**
         * 我不同意
         */
        void onDisAgree();
    }
}

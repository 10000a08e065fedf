/*
 * A general message dialog with an optional title, body, button labels and cancel button, each
 * passed through fragment arguments and applied in onCreateView. A null text keeps whatever the
 * layout already shows. The shorter getInstance overloads fill in defaults and chain down to the
 * five-argument one. Each button tells the optional Listener which one was pressed and then
 * dismisses. setCanCancel sets what both cancel hooks return, and pausing the fragment dismisses
 * the dialog.
 */
package com.lantevik.app.water.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogTipBinding;

public class TipDialog extends BaseDialogFragment implements View.OnClickListener {
	DialogTipBinding mBinding = null;
	Listener listener = null;
	String title = null;
	String content = null;
	String btnConfirmText = null;
	String btnCancelText = null;
	boolean needCancel = false;
	boolean cancelable = true;

	public static TipDialog getInstance(String title, String content, String btnConfirmText, String btnCancelText, boolean needCancel) {
		TipDialog newFragment = new TipDialog();
		Bundle args = new Bundle();
		args.putString("content", content);
		args.putString("title", title);
		args.putString("btnConfirmText", btnConfirmText);
		args.putString("btnCancelText", btnCancelText);
		args.putBoolean("needCancel", needCancel);
		newFragment.setArguments(args);
		return newFragment;
	}

	/**
	 * Chains with a null cancel label, so the layout's label is kept.
	 */
	public static TipDialog getInstance(String title, String content, String btnConfirmText, boolean needCancel) {
		return TipDialog.getInstance(title, content, btnConfirmText, null, needCancel);
	}

	/**
	 * Neither a confirm label nor a cancel button.
	 */
	public static TipDialog getInstance(String title, String content) {
		return TipDialog.getInstance(title, content, null, false);
	}

	/**
	 * Content only, so the layout's own title is kept.
	 */
	public static TipDialog getInstance(String content) {
		return TipDialog.getInstance(null, content);
	}

	/**
	 * Both cancel hooks below return this value; it defaults to true.
	 */
	public void setCanCancel(boolean cancel) {
		cancelable = cancel;
	}

	@Override
	protected boolean getCanceledOnTouchOutside() {
		return cancelable;
	}

	@Override
	protected boolean getCancelable() {
		return cancelable;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_tip, container, false);
		if (getArguments() != null) {
			content = getArguments().getString("content");
			title = getArguments().getString("title");
			needCancel = getArguments().getBoolean("needCancel");
			btnConfirmText = getArguments().getString("btnConfirmText");
			btnCancelText = getArguments().getString("btnCancelText");
			if (title != null) {
				mBinding.tvTitle.setText(title);
			}
			if (content != null) {
				mBinding.tvContent.setText(content);
			}
			if (btnConfirmText != null) {
				mBinding.tvConfirm.setText(btnConfirmText);
			}
			if (btnCancelText != null) {
				mBinding.tvCancel.setText(btnCancelText);
			}
			// Visibility is set explicitly in both cases, so the layout's default for the cancel
			// button is overridden.
			if (needCancel) {
				mBinding.tvCancel.setVisibility(View.VISIBLE);
			} else {
				mBinding.tvCancel.setVisibility(View.GONE);
			}
		}
		mBinding.tvConfirm.setOnClickListener(this);
		mBinding.tvCancel.setOnClickListener(this);
		mBinding.ivClose.setOnClickListener(this);
		return mBinding.getRoot();
	}

	@Override
	public void onClick(View v) {

		// Each branch notifies the listener and then dismisses; the close icon has its own
		// callback, separate from cancel.
		if (v == mBinding.tvCancel) {
			if (listener != null) {
				listener.tipDialogClickCancel();
			}
			dismiss();
		} else if (v == mBinding.ivClose) {
			if (listener != null) {
				listener.tipDialogClickClose();
			}
			dismiss();
		} else if (v == mBinding.tvConfirm) {
			if (listener != null) {
				listener.tipDialogClickOK();
			}
			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// 80% of width in portrait and 50% in landscape, with height 80% of that width; 1080 x
		// 1920 gives 864 x 691.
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
		// Dismissed whenever the fragment pauses, including when the app goes to the background.
		this.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Only delegates to the base class; no listener callback is made on dismiss.
		super.onDismiss(dialog);
	}


	public void setListener(Listener l) {
		listener = l;
	}

	public interface Listener {
		void tipDialogClickOK();

		void tipDialogClickCancel();
		void tipDialogClickClose();
	}


}

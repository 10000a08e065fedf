/*
 * A dialog that shows a list of items with a title, in one of two modes. In single mode a tap is
 * passed on to the caller's item listener. In multi mode a tap flips the item's selected flag, and
 * the confirm button reports the selected items. It can also show a text input whose confirm
 * button reports the typed text as a single item and then closes the dialog. Some settings are
 * stored in fields and applied in onCreate, while other methods work on views that exist only
 * after onCreate.
 */
package com.lantevik.app.water.widget.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevik.app.water.R;

import java.util.ArrayList;
import java.util.List;

public class ListSelectDialog extends Dialog implements android.view.View.OnClickListener {
	private List<ListItem> list;
	private Button cancelBtn, confirmBtn;
	private android.widget.AdapterView.OnItemClickListener itemClickListener;
	private OnButtonClickListener buttonClickListener;
	private ListItemAdapter adapterItem;
	private String title = "";
	/**
	 * onCreate and the adapter cast this to Activity, so it must be an Activity.
	 */
	Context context;
	int layoutRes;
	private RelativeLayout llInput;
	private EditText etContent;
	/**
	 * Read only in onCreate, so setInputVisibility must be called before the dialog is first
	 * shown.
	 */
	private boolean inputVisibile = false;
	private Button btnConfirm;
	private boolean isMultiple = false;
	private TextView tvInputCaption;
	/**
	 * Keeps a value set before onCreate; the end of onCreate copies it into the input field.
	 */
	private String mInputValue = "";

	public ListSelectDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ListSelectDialog(Context context, int layoutRes) {
		super(context);
		this.context = context;
		this.layoutRes = layoutRes;
	}

	public ListSelectDialog(Context context, int theme, int layoutRes) {
		super(context, theme);
		this.context = context;
		this.layoutRes = layoutRes;
	}

	public ListSelectDialog(Context context, String title, List<ListItem> list, int layoutRes) {
		super(context, R.style.dialogStyle);
		this.context = context;
		this.layoutRes = layoutRes;
		this.title = title;
		this.list = list;
	}

	public ListSelectDialog(Context context, String title, List<ListItem> list, boolean isMultiple) {
		super(context, R.style.dialogStyle);
		this.context = context;
		this.layoutRes = R.layout.layout_list;
		this.title = title;
		this.list = list;
		this.isMultiple = isMultiple;
	}

	public void setItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		buttonClickListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lookups below assume this layout holds every id they use, such as lstItem, llButton,
		// confirm_btn and etContent.
		setContentView(layoutRes);
		ListView lvItem = (ListView) findViewById(R.id.lstItem);
		adapterItem = new ListItemAdapter((android.app.Activity) context, list, lvItem, isMultiple);
		lvItem.setAdapter(adapterItem);
		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// In single mode itemClickListener must be set before the first tap; no null check
				// is made here.
				if (isMultiple == false) {
					itemClickListener.onItemClick(parent, view, position, id);
				} else {
					// 多选模式下切换该项的选中状态
					for (ListItem item : list) {
						// Matches by id, so every item in the list that shares the tapped item's
						// id flips. For example, two items with id "a" both toggle.
						if (item.getId().equals(((ListItem) adapterItem.getItem(position)).getId())) {
							item.setSelected(!item.isSelected());
						}
					}
					adapterItem.notifyDataSetChanged();
				}
			}
		});
		LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
		llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
		// With an empty title, the title text from the layout is left unchanged.
		if (!title.equals("")) {
			((TextView) findViewById(R.id.textViewTitle)).setText(title);
		}
		findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (buttonClickListener != null) {
					// Collects the selected items in list order. The dialog stays open, and
					// nothing runs when no listener is set.
					List<ListItem> tempList = new ArrayList<ListItem>();
					for (ListItem item : list) {
						if (item.isSelected() == true) {
							tempList.add(item);
						}
					}
					buttonClickListener.onConfirmButtonClick(tempList);
				}
			}
		});
		findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ListSelectDialog.this.dismiss();
			}
		});

		findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ListSelectDialog.this.dismiss();
			}
		});

		llInput = ((RelativeLayout) findViewById(R.id.llInput));
		llInput.setVisibility(inputVisibile ? View.VISIBLE : View.GONE);
		etContent = (EditText) findViewById(R.id.etContent);
		btnConfirm = (Button) findViewById(R.id.btnConfirm);
		tvInputCaption =(TextView)findViewById(R.id.tvInputCaption);
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String value = etContent.getText().toString();
				if (buttonClickListener != null) {
					InputMethodManager inputMethodManager = (InputMethodManager) getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					List<ListItem> tempList = new ArrayList<ListItem>();
					// The typed text becomes a single unselected item built from that text. The
					// dialog closes even when no listener is set.
					ListItem item = new ListItem(value, value, false);
					tempList.add(item);
					buttonClickListener.onConfirmButtonClick(tempList);
				}
				ListSelectDialog.this.dismiss();
			}
		});

		Window dialogWindow = this.getWindow();
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 获取对话框当前的参数值
		if (d.getHeight() > d.getWidth()) {
			lp.width = (int) (d.getWidth() * 0.8); // 宽度
			lp.height = (int) (d.getHeight() * 0.5); // 高度
		} else {
			lp.width = (int) (d.getWidth() * 0.5);
			lp.height = (int) (d.getHeight() * 0.7);
		}
		dialogWindow.setAttributes(lp);
		adapterItem.notifyDataSetChanged();
		etContent.setText(mInputValue);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	public interface OnButtonClickListener {
		public void onConfirmButtonClick(List<ListItem> selectItems);
	}

	public void setConfirmBtn(String text, View.OnClickListener clickListener) {
		((LinearLayout) findViewById(R.id.llButton)).setVisibility(View.VISIBLE);
		cancelBtn = (Button) findViewById(R.id.cancel_btn);
		cancelBtn.setVisibility(View.GONE);
		confirmBtn = (Button) findViewById(R.id.confirm_btn);
		confirmBtn.setText(text);
		confirmBtn.setOnClickListener(clickListener);
	}

	public void updateData(List<ListItem> list) {
		// Builds a new adapter. The click handlers read the list field, so later taps and confirms
		// use the new list.
		this.list = list;
		ListView lvItem = (ListView) findViewById(R.id.lstItem);
		adapterItem = new ListItemAdapter((Activity) context, list, lvItem, isMultiple);
		lvItem.setAdapter(adapterItem);
	}

	public void setInputVisibility(boolean booleanVisibile) {
		this.inputVisibile = booleanVisibile;
	}

	public void setInputValue(String value) {
		this.mInputValue = value;
		if (etContent != null) {
			etContent.setText(value);
		}
	}

	public void setInputHint(String hintValue) {
		// Before onCreate this does nothing, and the hint is not stored for later.
		if (etContent != null) {
			etContent.setHint(hintValue);
		}
	}

	public String getInputValue() {
		// Needs onCreate to have run, as do showConfirmButton and setInputCaption.
		return etContent.getText().toString();
	}

	public void showConfirmButton(boolean value) {
		btnConfirm.setVisibility(value ? View.VISIBLE : View.GONE);
	}

	public void setInputCaption(String value) {
		tvInputCaption.setText(value);
		tvInputCaption.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows each item's name and colors it by its selected flag. mlist is the same list the dialog
	 * passes in, so selection changes appear after notifyDataSetChanged.
	 */
	public class ListItemAdapter extends ArrayAdapter<ListItem> {
		List<ListItem> mlist = null;
		Activity activity = null;
		boolean mIsMultiple = false;

		public ListItemAdapter(Activity activity, List<ListItem> list, ListView lvItem, boolean isMultiple) {
			super(activity, 0, list);
			mlist = list;
			mIsMultiple = isMultiple;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			activity = (Activity) getContext();
			if (convertView == null) {
				convertView = (View) activity.getLayoutInflater().inflate(R.layout.item_list_dialog, null);
			}
			TextView tvName = (TextView) convertView.findViewById(R.id.lblText);
			ListItem item = getItem(position);
			tvName.setText(item.getName());
			if (mlist.get(position).isSelected()) {
				tvName.setTextColor(context.getResources().getColor(R.color.c_home_top_bg));
			} else {
				tvName.setTextColor(context.getResources().getColor(R.color.c_333333));
			}

			ImageView ivSelect = (ImageView) convertView.findViewById(R.id.chkSelect);
			// Reads the dialog's isMultiple field, not mIsMultiple, to decide whether the select
			// image shows.
			ivSelect.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}

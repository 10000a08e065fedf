package com.lantevik.app.water.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of FormView's grid: its column x, its row y and the text drawn in it.
 */
public abstract class BaseCell<T extends BaseCell<T>> implements Parcelable {

	public int x;

	public int y;

	private String text;

	public BaseCell(int x, int y, String text) {
		this.x = x;
		this.y = y;
		this.text = text;
	}

	protected BaseCell(Parcel in) {
		this.x = in.readInt();
		this.y = in.readInt();
		this.text = in.readString();
	}

	public String getText() {
		return text;
	}

	public abstract T copy();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Subclasses write their own fields after these, in the order their Parcel constructor
		// reads them.
		dest.writeInt(this.x);
		dest.writeInt(this.y);
		dest.writeString(this.text);
	}
}

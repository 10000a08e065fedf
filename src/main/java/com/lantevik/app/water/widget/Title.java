/*
 * A grid cell that adds a float value and a text color to the base cell's position and text. It
 * can be duplicated with copy() and sent through a Parcel, where it writes and reads its own two
 * fields after the base cell's fields.
 */
package com.lantevik.app.water.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带数值和颜色的标题
 */
public class Title extends BaseCell<Title> {

	//标题对应的数值
	private float value;

	//显示的文字颜色
	private int color;

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public Title(int x, int y, float value, String text) {
		super(x, y, text);
		this.value = value;
		this.color = -3355444;//默认颜色
	}

	public Title(int x, int y, int color, float value, String text) {
		super(x, y, text);
		this.value = value;
		this.color = color;
	}

	public Title(int x, int y, float value) {
		// The text comes from the value, with no decimal part when the value is whole: 3.0f gives
		// "3" and 2.5f gives "2.5".
		super(x, y, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
		this.value = value;
		this.color = -3355444;//默认颜色
	}

	public Title(int x, int y, int color, float value) {
		super(x, y, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
		this.value = value;
		this.color = color;
	}

	@Override
	public Title copy() {
		// Passes the current text rather than the value, so a text set apart from the value stays
		// in the copy.
		return new Title(x, y, color, value, getText());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Writes color and then value, after the base fields. Title(Parcel) must read them in the
		// same order, or the fields get mixed up.
		dest.writeInt(this.color);
		dest.writeFloat(this.value);
	}

	protected Title(Parcel in) {
		super(in);
		this.color = in.readInt();
		this.value = in.readFloat();
	}

	public static final Parcelable.Creator<Title> CREATOR = new Parcelable.Creator<Title>() {
		@Override
		public Title createFromParcel(Parcel source) {
			return new Title(source);
		}

		@Override
		public Title[] newArray(int size) {
			return new Title[size];
		}
	};
}

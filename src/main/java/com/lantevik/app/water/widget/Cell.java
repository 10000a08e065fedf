package com.lantevik.app.water.widget;

import android.text.TextUtils;

/**
 * A data cell of FormView: a measured value, the colour the cell is filled with, and the value's
 * share of its column's largest value (set when MeasureUtils rescales a column).
 */
public class Cell extends BaseCell<Cell> {

	private float value;

	private int color;

	private float rate;

	public Cell(int x, int y, float value) {
		// The text is the value as measured; rescaling later changes only value. Whole values drop
		// the fraction, as in Title.
		super(x, y, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
		this.value = value;
	}

	private Cell(Cell cell) {
		super(cell.x, cell.y, cell.getText());
		this.value = cell.value;
		this.color = cell.color;
		this.rate = cell.rate;
	}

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

	public void setRate(float rate) {
		this.rate = rate;
	}

	public boolean isDisplayText() {
		return !TextUtils.isEmpty(getText());
	}

	@Override
	public Cell copy() {
		return new Cell(this);
	}
}

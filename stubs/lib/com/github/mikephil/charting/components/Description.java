// Stand-in for MPAndroidChart's Description (not served): the chart caption's switch; no caller gives it a text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

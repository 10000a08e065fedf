package com.lantevik.app.water.view;

import android.content.Context;
import android.widget.TextView;

import com.lantevik.app.water.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private String content;
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // this markerview only displays a textview
         tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setContent(String content) {
        this.content = content;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // content is used as a format string that receives x then y, as in "depth=%.2f,y=%.2f";
        // when it is null, that depth label is used.
        if(content == null){
            tvContent.setText(String.format("depth=%.2f,y=%.2f",e.getX(),e.getY())); // set the entry-value as the display text
        }else{
            tvContent.setText(String.format(content,e.getX(),e.getY())); // set the entry-value as the display text
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Puts the marker centred above the highlighted point. For example, a 100×40 marker gets
     * offset (-50, -40).
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

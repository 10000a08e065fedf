package com.lantevik.app.water.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Binding adapters of the app's data-binding layouts, also called directly by screens.
 */
public class AppBindingAdpater {

    @BindingAdapter("onClickListener")
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Loads the picture at url, decoded at width by height pixels. A null url clears the view.
     */
    @BindingAdapter({"imageUrl", "imageWidth", "imageHeight"})
    public static void image(SimpleDraweeView view, String url, int width, int height) {
        if (url == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }
}

/*
 * Loads a data file in the background and turns it into a table of string cells for observers of
 * fileLineTextLists. In each line, commas become tabs and the line is split on tabs. The first
 * line fixes the column count, and shorter later rows are padded with empty strings. Calling
 * setPathAndLoad again disposes the previous load before a new one starts.
 */
package com.lantevik.app.water.ui.vm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lantevik.app.water.util.DataFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataViewSmoothViewModel extends BaseViewModel {
    /**
     * Holds the latest requested path, even if that load later fails.
     */
    public String filePath;
    public MutableLiveData<List<List<String>>> fileLineTextLists = new MutableLiveData<>();
    public MutableLiveData<Throwable> loadError = new MutableLiveData<>();
    /**
     * Kept so that a newer request can dispose the older one.
     */
    private DisposableSubscriber<List<List<String>>> loadSubscriber;

    public void setPathAndLoad(Context context, String filePath) {
        this.filePath = filePath;
        if (loadSubscriber != null) {
            // Stops an earlier, slower load from posting its result after this newer request.
            loadSubscriber.dispose();
        }
        // The application context is captured so that the background callable holds no activity.
        final Context appContext = context.getApplicationContext();
        // Reading runs on the io scheduler and the result is delivered on the main thread, with a
        // 60 s timeout. Errors, the timeout included, are posted to loadError and fileLineTextLists
        // keeps its old value.
        loadSubscriber = Flowable.fromCallable(() -> {
            List<String> fileLines = DataFileUtils.readRawFile(appContext, filePath);
            List<List<String>> fileLineTextLists = new ArrayList<>();
            int columnCount = 0;
            for (String line : fileLines) {
                // Commas and tabs both separate cells: "a,b\tc" becomes ["a","b","c"]. Commas
                // inside quotes are split as well.
                line = line.replace(",", "\t");
                String[] data = line.split("\t");
                // split always returns at least one element, so the first line sets a width of one
                // or more. Longer later rows are kept whole, not trimmed.
                if (columnCount == 0) {
                    columnCount = data.length;
                }
                List<String> dataList = new ArrayList<>(Arrays.asList(data));
                // With width 3, row "x" becomes ["x","",""]. split drops trailing empty fields, so
                // "a,b," gives two cells, and the third is added back here.
                if (dataList.size() < columnCount) {
                    int diff = columnCount - dataList.size();
                    for (int i = 0; i < diff; ++i) {
                        dataList.add("");
                    }
                }
                fileLineTextLists.add(dataList);
            }

            return fileLineTextLists;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(60, TimeUnit.SECONDS).subscribeWith(new DisposableSubscriber<List<List<String>>>() {
            @Override
            public void onNext(List<List<String>> lists) {
                fileLineTextLists.postValue(lists);
            }

            @Override
            public void onError(Throwable t) {
                loadError.postValue(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

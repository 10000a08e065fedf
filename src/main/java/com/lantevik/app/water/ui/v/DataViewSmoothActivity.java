/*
 * Shows the contents of the file named by the "path" extra. The file name goes in the title bar,
 * and the view model loads the file as rows of text fields that fill a RecyclerView. initVm
 * creates the view model, initViews sets the title, initData starts the load, and initListeners
 * observes the loaded rows and any load error. A load failure shows a confirmation dialog.
 */
package com.lantevik.app.water.ui.v;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.DataViewSmoothAdapter;
import com.lantevik.app.water.databinding.ActivityMeasureSmoothDataviewBinding;
import com.lantevik.app.water.ui.vm.DataViewSmoothViewModel;

import java.io.File;
import java.util.List;

public class DataViewSmoothActivity
        extends AbstractBindActivity<ActivityMeasureSmoothDataviewBinding> {
    private static final String TAG = DataViewSmoothActivity.class.getSimpleName();
    private DataViewSmoothAdapter adapter;
    private DataViewSmoothViewModel vm;

    @Override
    public ActivityMeasureSmoothDataviewBinding getViewBinding() {
        return ActivityMeasureSmoothDataviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initVm() {
        // Calling create on the factory returns a new instance each time, and the instance is not
        // stored in a ViewModelStore.
        vm = new ViewModelProvider.AndroidViewModelFactory(getApplication())
                .create(DataViewSmoothViewModel.class);

    }

    @Override
    public void initViews() {
        String path = getBundleValue("path");
        // Only the name is used here; constructing a File does not touch the disk, so a missing
        // file still shows its name.
        final File file = new File(path);

        bindView.includeTitle.tvBarTitle.setText(file.getName());
    }

    @Override
    public void initData() {
        vm.setPathAndLoad(this, getBundleValue("path"));
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vm.fileLineTextLists.observe(this, new Observer<List<List<String>>>() {
            @Override
            public void onChanged(List<List<String>> lines) {
                // The first emission creates the adapter and attaches it with a linear layout
                // manager. Later emissions pass the new rows to that same adapter instead of
                // replacing it.
                if (adapter == null) {
                    adapter = new DataViewSmoothAdapter(lines);
                    bindView.rv.setLayoutManager(new LinearLayoutManager(DataViewSmoothActivity.this));
                    bindView.rv.setAdapter(adapter);
                } else {
                    adapter.setNewData(lines);
                }
            }
        });
        vm.loadError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // The throwable itself is not shown; every load error produces the same dialog
                // text.
                confirmBuilderDialog(getString(R.string.read_data_failed_tip));
            }
        });
    }
}

/*
 * Lists the photos kept under the external files directory named after the shouti type, newest
 * first, in a RecyclerView. Each row is bound through LayoutItemRecordBinding. A tap opens
 * PhotoActivity's result intent with that file's URI, and an empty-state view shows when no photos
 * are found.
 */
package com.priterex.shouti.shouti;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priterex.shouti.R;
import com.priterex.shouti.camera.PhotoActivity;
import com.priterex.shouti.databinding.ActivityRecordErrorBinding;
import com.priterex.shouti.databinding.LayoutItemRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kept photos of shouti_type, newest first; a tap opens the result of one again.
 */
public class RecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecordErrorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_record_error);
        // With no extra the type is 1, so the photos are read from the "1" directory.
        int type = getIntent().getIntExtra("shouti_type", 1);
        binding.back.setOnClickListener(view -> finish());
        File[] files = getExternalFilesDir(String.valueOf(type)).listFiles();
        // listFiles returns null when it cannot list the directory; that becomes an empty list
        // instead of failing in Arrays.asList.
        List<File> records = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        // Comparing b to a sorts in descending order: files modified at 200 and 100 end up as 200
        // first.
        Collections.sort(records, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // This reads the list once, so the empty view only reflects the files present when the
        // screen was created.
        binding.empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter<File, BaseViewHolder> adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.layout_item_record, records) {
            @Override
            protected void convert(BaseViewHolder holder, File item) {
                // bind attaches a binding to the row's existing view, and setItem schedules that
                // row's image and time.
                LayoutItemRecordBinding itemBinding = DataBindingUtil.bind(holder.itemView);
                itemBinding.setItem(item);
            }
        };
        // records is the same list the adapter shows, so the click position indexes the file that
        // was tapped.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                startActivity(PhotoActivity.resultIntent(this, type, Uri.fromFile(records.get(position)).toString())));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
    }
}

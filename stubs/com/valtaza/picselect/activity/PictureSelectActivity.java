/*
 * Stand-in for the maker's picture picker screen (picselect, not served): a grid of the device's
 * images (MediaStore), newest first. With one to pick, a tap picks; otherwise taps mark up to the
 * limit and the button hands them over. The picked SelectMediaEntity list goes to the result
 * callback of the last built PickerRequest.
 */
package com.valtaza.picselect.activity;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import pickeroptions.PickerOptions;
import pickerrequest.PickerRequest;

public class PictureSelectActivity extends FragmentActivity {

    private final List<SelectMediaEntity> mList = new ArrayList<>();
    private final List<SelectMediaEntity> mPicked = new ArrayList<>();
    private PickerOptions mOptions;
    private Button mBtnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOptions = PickerRequest.sLast != null ? PickerRequest.sLast.options : new PickerOptions();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) mList.add(new SelectMediaEntity(c.getString(0)));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(new Adapter());
        root.addView(rv, new LinearLayout.LayoutParams(-1, 0, 1));
        mBtnOk = new Button(this);
        mBtnOk.setEnabled(false);
        mBtnOk.setText(android.R.string.ok);
        mBtnOk.setOnClickListener(v -> done());
        if (mOptions.selectCount > 1) root.addView(mBtnOk, -1, -2);
        setContentView(root);
    }

    private void onPick(SelectMediaEntity entity, int pos, RecyclerView.Adapter<?> adapter) {
        if (mOptions.selectCount <= 1) {
            mPicked.add(entity);
            done();
            return;
        }
        if (entity.isChecked()) {
            entity.setChecked(false);
            mPicked.remove(entity);
        } else if (mPicked.size() < mOptions.selectCount) {
            entity.setChecked(true);
            mPicked.add(entity);
        }
        mBtnOk.setEnabled(!mPicked.isEmpty());
        adapter.notifyItemChanged(pos);
    }

    private void done() {
        if (mOptions.resultCallback != null) mOptions.resultCallback.onResult(new ArrayList<>(mPicked));
        finish();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            iv.setLayoutParams(new ViewGroup.LayoutParams(-1, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectMediaEntity entity = mList.get(position);
            ImageView iv = (ImageView) holder.itemView;
            iv.setBackgroundColor(entity.isChecked() ? Color.parseColor("#2196F3") : Color.TRANSPARENT);
            Glide.with(iv).load(entity.getPath()).into(iv);
            iv.setOnClickListener(v -> onPick(entity, holder.getAdapterPosition(), this));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}

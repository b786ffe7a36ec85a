package com.sytezo.browser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.R;
import com.sytezo.browser.adapter.BookmarkAdapter;
import com.sytezo.browser.bean.NetBean;
import com.sytezo.browser.utils.PreferencesUtils;
import com.sytezo.browser.views.dialog.NetAddDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saved bookmarks: 添加 adds one through NetAddDialog; 删除 enters the delete mode, and a second
 * tap deletes the checked rows and leaves it. The list is kept with PreferencesUtils.
 */
public class BookmarkActivity extends AppCompatActivity {
    private static final String SP_BOOKMARKS = "sp_bookmarks";

    /**
     * Read by BookmarkAdapter at bind time to show the checkboxes.
     */
    public boolean isDelete = false;
    private final ArrayList<NetBean> mList = new ArrayList<>();
    private BookmarkAdapter mAdapter;
    private NetAddDialog mAddDialog;
    private TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        NetBean[] saved = (NetBean[]) PreferencesUtils.getInstance(this).getData(SP_BOOKMARKS, NetBean[].class);
        if (saved != null) {
            mList.addAll(Arrays.asList(saved));
        }
        RecyclerView recyclerView = findViewById(R.id.rv_bookmark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BookmarkAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.tv_add).setOnClickListener(v -> showAddDialog());
        tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> toggleDelete());
    }

    private void showAddDialog() {
        mAddDialog = new NetAddDialog(this, new NetAddDialog.NetAddDialogListener() {
            @Override
            public void onSure(String title, String url) {
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                    Toast.makeText(BookmarkActivity.this, "请输入名称和网址", Toast.LENGTH_SHORT).show();
                    return;
                }
                mList.add(new NetBean(title, url));
                save();
                mAdapter.setData(mList);
                mAddDialog.cancle();
            }

            @Override
            public void onCancel() {
            }
        });
        mAddDialog.show();
    }

    private void toggleDelete() {
        if (isDelete) {
            for (int i = mList.size() - 1; i >= 0; i--) {
                if (mAdapter.statusList.get(i)) {
                    mList.remove(i);
                }
            }
            save();
        }
        isDelete = !isDelete;
        tvDelete.setText(isDelete ? "删除选中" : "删除");
        mAdapter.setData(mList);
    }

    private void save() {
        PreferencesUtils.getInstance(this).putData(SP_BOOKMARKS, mList);
    }
}

/*
 * Keeps the attachments a deal form sends in the public files list and shows them in a
 * three-column grid, one icon per file extension. init must run before refresh or onResult,
 * because both redraw through the adapter that init creates. A tap on a cell opens a rename
 * dialog, and the delete icon drops that cell. The add button asks for storage permissions and
 * then opens a file picker; the host passes the picker's result to onResult, which resolves a
 * path, uploads the file and appends an entry built from the returned URL. Other code may add to
 * files directly and then call refresh.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.FileUtils;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.work.entity.FileExe;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The attachment section (附件信息) of the deal forms: a grid of files with an icon for the
 * extension, renamed on a tap and removed by the delete icon. A file picked through
 * ACTION_GET_CONTENT (request 45) is uploaded as the "other" part and joins the grid.
 */
public class DealFiles {

    private final AppActivity<?> activity;
    private final RxPermissions rxPermissions;
    /**
     * The adapter shows this list in place, so each add, remove or rename here is followed by
     * notifyDataSetChanged to keep the grid in step.
     */
    public final ArrayList<FileExe> files = new ArrayList<>();
    /**
     * Null until init runs; refresh, the delete icon, the rename dialog and a finished upload all
     * redraw through it.
     */
    private BaseQuickAdapter<FileExe, BaseViewHolder> adapter;

    public DealFiles(AppActivity<?> activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
    }

    /**
     * Sets up the grid.
     */
    public void init() {
        RecyclerView grid = activity.findViewById(R.id.rcv_other);
        grid.setLayoutManager(new FullyGridLayoutManager(activity, 3));
        grid.setAdapter(adapter = new BaseQuickAdapter<FileExe, BaseViewHolder>(R.layout.listitem_other, files) {
            @Override
            protected void convert(BaseViewHolder helper, FileExe item) {
                // The extension is whatever follows the last dot of the URL, e.g.
                // "a/b/report.DOCX" gives "DOCX", which fileIcon lowercases to the doc icon; a URL
                // with no dot gives lastIndexOf -1, so the whole URL is taken and usually falls to
                // the default icon.
                String ext = item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1);
                helper.setVisible(R.id.iv_delete, true);
                helper.setOnClickListener(R.id.iv_delete, v -> {
                    // The position is read when the icon is tapped rather than when the row is
                    // bound, so the entry removed is the one shown in that row even after earlier
                    // removals shifted the list.
                    files.remove(helper.getAdapterPosition());
                    adapter.notifyDataSetChanged();
                });
                helper.setText(R.id.tv_title, item.getName());
                helper.setImageResource(R.id.iv_type, fileIcon(ext));
            }
        });
        // Fetched once and used by both dialog buttons, each of which calls toggleSoftInput(0, 0)
        // before closing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            View title = activity.getLayoutInflater().inflate(R.layout.dialog_customtitle, null, false);
            View body = activity.getLayoutInflater().inflate(R.layout.dialog_input, null, false);
            EditText input = body.findViewById(R.id.input);
            new AlertDialog.Builder(activity)
                    .setCustomTitle(title)
                    .setView(body)
                    .setPositiveButton("修改", (dialog, which) -> {
                        imm.toggleSoftInput(0, 0);
                        // A blank or all-space name keeps the old name and only shows a prompt;
                        // the entered name is trimmed before it is stored.
                        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                            // position is the index of the tapped cell, captured when the dialog
                            // was opened.
                            files.get(position).setName(input.getText().toString().trim());
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            activity.showMessage("请填写图片名字");
                        }
                    })
                    .setNegativeButton("放弃", (dialog, which) -> {
                        imm.toggleSoftInput(0, 0);
                        dialog.dismiss();
                    })
                    .create().show();
        });
    }

    /**
     * Redraws the grid after files were added from a stored record.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps an extension to its icon, ignoring case; only the listed extensions have their own icon
     * (ppt/pptx and doc/docx share one, and only xlsx maps to exc), and everything else gets the
     * other icon.
     */
    static int fileIcon(String ext) {
        switch (ext.toLowerCase()) {
            case "mp4":
                return R.mipmap.mp4;
            case "avi":
                return R.mipmap.avi;
            case "mp3":
                return R.mipmap.mp3;
            case "txt":
                return R.mipmap.txt;
            case "jpg":
                return R.mipmap.jpg;
            case "png":
                return R.mipmap.png;
            case "ppt":
            case "pptx":
                return R.mipmap.ppt;
            case "exe":
                return R.mipmap.exe;
            case "doc":
            case "docx":
                return R.mipmap.doc;
            case "xlsx":
                return R.mipmap.exc;
            default:
                return R.mipmap.other;
        }
    }

    /**
     * Handles a tap on the section's header (rv_other) or its add button.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.rv_other) {
            // The header tap only expands or collapses the section through DealForm.expand.
            DealForm.expand((ExpandLayout) activity.findViewById(R.id.other_expandLayout), activity.findViewById(R.id.other_tag));
        } else if (view.getId() == R.id.tv_add_other) {
            // The picker opens only after both storage permissions are granted; if either is
            // refused, only the prompt to enable permissions is shown.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            // Request code 45 is the only one that onResult accepts.
                            activity.startActivityForResult(intent, 45);
                        } else {
                            activity.showMessage("请开启相关权限");
                        }
                    });
        }
    }

    /**
     * Uploads a file picked for the grid (request 45).
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a different request code or missing data all end here with nothing
        // uploaded.
        if (data == null || requestCode != 45 || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        if (uri != null) {
            // If no file path can be resolved from the URI, the pick is dropped without a message.
            String path = FileUtils.getPath(activity, uri);
            if (path != null) {
                upload(path);
            }
        }
    }

    /**
     * Uploads one file as the "other" part and adds the returned URL to the grid.
     */
    private void upload(String path) {
        // Any "external_storage_root" segment in the path is replaced with "storage/emulated/0"
        // before the existence check.
        File file = new File(path.replace("external_storage_root", "storage/emulated/0"));
        if (!file.exists()) {
            activity.showMessage("文件不存在");
            return;
        }
        try {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form part is named "other" and the file name is URL-encoded as UTF-8, so a name
            // like "a b.pdf" is sent as "a+b.pdf".
            MultipartBody.Part part = MultipartBody.Part.createFormData("other", URLEncoder.encode(file.getName(), "UTF-8"), body);
            DealForm.load(activity, RetrofitManager.getInstance().getRetrofit().create(UserService.class).upLoad("other", part), true, response -> {
                // The server's message is shown whatever the outcome; the grid only grows on code
                // 200 with data.
                activity.showMessage(response.getMsg());
                if (response.getCode() == 200 && response.getData() != null) {
                    String url = response.getData().toString();
                    // The entry's name is the last path segment of the returned URL, e.g.
                    // "x/y/plan.pdf" gives "plan.pdf"; a URL with no slash is used whole.
                    String[] split = url.split("/");
                    files.add(new FileExe(split[split.length - 1], url, DateUtil.getNowSS()));
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            // Any exception while building the request (including encoding the name) shows the
            // file-format prompt, and nothing is sent.
            activity.showMessage("请选择常规文件格式！");
        }
    }
}

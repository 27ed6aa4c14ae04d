// Stand-in for yuyh's ImageSelector (com.yuyh.library.imgsel): ImgSelActivity lists the picture files in the
// device's Pictures and DCIM folders (no camera and no cropping here); a tap picks one (single select) or
// toggles it (multi select, up to maxNum), and the confirm button returns the paths as the "result" list.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class ImgSelActivity extends Activity {
    public static final String INTENT_RESULT = "result";

    private static ImgSelConfig config;

    private final ArrayList<String> images = new ArrayList<>();
    /**
     * The config's rememberSelected is never read, so each opening starts with nothing checked;
     * with it set, the library keeps the earlier picks checked when the picker is opened again.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private Button confirm;
    private BaseAdapter adapter;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(config.statusBarColor);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        back.setImageResource(config.backResId);
        back.setOnClickListener(v -> finish());
        bar.addView(back, new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp)));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirm = new Button(this);
        confirm.setBackgroundColor(config.btnBgColor);
        confirm.setTextColor(config.btnTextColor);
        confirm.setOnClickListener(v -> finishWith(selected));
        bar.addView(confirm);
        confirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);

        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String name = files[i].getName().toLowerCase();
                if (files[i].isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(files[i].getAbsolutePath());
                }
            }
        }
        ListView list = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(ImgSelActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView thumb = new ImageView(ImgSelActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                config.loader.displayImage(ImgSelActivity.this, images.get(position), thumb);
                row.addView(thumb, new LinearLayout.LayoutParams((int) (72 * dp), (int) (72 * dp)));
                TextView name = new TextView(ImgSelActivity.this);
                name.setText(new File(images.get(position)).getName());
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (config.multiSelect) {
                    CheckBox check = new CheckBox(ImgSelActivity.this);
                    check.setClickable(false);
                    check.setFocusable(false);
                    check.setChecked(selected.contains(images.get(position)));
                    row.addView(check);
                }
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateConfirm();
    }

    private void pick(String path) {
        if (!config.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, paths));
        finish();
    }
}

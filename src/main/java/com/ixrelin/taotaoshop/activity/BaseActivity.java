/*
 * Common superclass for the app's screens. On create it registers the activity with ActivityUtil
 * unless it is the splash screen, lets content draw under a transparent status bar, and starts
 * Baidu StatService tracking, which onResume and onPause continue. Every toolbar overload ends in
 * toolbar1 or toolbar2. These set the title, show icons or right-hand text for nonzero or non-null
 * arguments, and route taps to overridable hooks that are empty here. Small helpers show toasts,
 * read this package's info and open the dialer.
 */
package com.ixrelin.taotaoshop.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.baidu.mobstat.StatService;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.utils.ActivityUtil;
import com.ixrelin.taotaoshop.utils.DrawableBuilder;

public class BaseActivity extends AppCompatActivity {


    /**
     * The cast throws ClassCastException unless the running Application object is a MyApplication.
     */
    @Override
    public MyApplication getApplicationContext() {
        return (MyApplication) super.getApplicationContext();
    }

    /**
     * Set by toolbar1 and toolbar2 to the toolbar's title view, so subclasses can change the title
     * later. It is null until one of them runs.
     */
    protected TextView textViewTitle;
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Compares the simple class name, so any class named SplashActivity in any package is
        // skipped too.
        if(!this.getClass().getSimpleName().equals("SplashActivity")) {
            ActivityUtil.add(this);
        }
        // These flags let content extend under the status bar, and colour 0 makes the bar fully
        // transparent. ImmersionBar's titleBar in toolbar1 and toolbar2 is what offsets the
        // toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().setStatusBarColor(0);
        }
        // Starts the statistics session. The onResume and onPause overrides below report each
        // activity's visibility to the same service.
        StatService.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    protected DrawableBuilder getDrawableBuilder() {
        return new DrawableBuilder(this);
    }

    /**
     * getDimension returns pixels already scaled by density. For example, a 10dp resource on a
     * density-3 screen gives 30.0.
     */
    protected float getDp(int id) {
        return this.getResources().getDimension(id);
    }


    /**
     * 设置Toolbar
     */
    public void toolbar(Toolbar toolbar, String str) {
        // null picks the String overload, because an int parameter cannot take null, so no
        // right-hand item is shown.
        toolbar(toolbar, str, 0, null);
    }

    public void toolbar(Toolbar toolbar, String str, int iconLeft) {
        toolbar(toolbar, str, iconLeft, null);
    }


    public void toolbar(Toolbar toolbar, String str, int iconLeft, int iconRight) {
        toolbar1(toolbar, str, iconLeft, iconRight);
    }
    public void toolbar(Toolbar toolbar, String str, int iconLeft, int iconRight, int iconRightLeft) {
        toolbar2(toolbar, str, iconLeft, iconRight, iconRightLeft);
    }
    
    public void toolbar(Toolbar toolbar, String str, int iconLeft, String strRight) {
        toolbar1(toolbar, str, iconLeft, strRight);
    }

    /**
     * objectRight chooses the right-hand item. A nonzero Integer becomes an icon and a String
     * becomes text, even an empty one. null or Integer 0 shows nothing.
     */
    public void toolbar1(Toolbar toolbar, String str, int iconLeft, Object objectRight) {

        // titleBar looks up R.id.toolbar in this activity rather than using the passed toolbar.
        // Each findViewById below also expects these ids inside the toolbar; a missing title view
        // fails at setText.
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        textViewTitle = toolbar.findViewById(R.id.toolbar_title);
        TextView toolbarRight = toolbar.findViewById(R.id.toolbar_right);
        LinearLayout lvToolbarLeft = toolbar.findViewById(R.id.toolbar_lv_left);
        ImageView ivToolbarLeft = toolbar.findViewById(R.id.toolbar_iv_left);
        ImageView ivToolbarRight = toolbar.findViewById(R.id.toolbar_iv_right);
        textViewTitle.setText(str);

        // Resource id 0 means no left icon. Views are only ever made visible here, so anything not
        // set keeps the visibility given in the layout.
        if (iconLeft != 0) {
            ivToolbarLeft.setImageResource(iconLeft);
            lvToolbarLeft.setVisibility(View.VISIBLE);
            ivToolbarLeft.setVisibility(View.VISIBLE);
            lvToolbarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolBarLeftListener();
                }
            });
        }

        // instanceof is false for null, so null reaches neither branch.
        if (objectRight instanceof Integer && ((Integer) objectRight) != 0) {
            ivToolbarRight.setVisibility(View.VISIBLE);
            ivToolbarRight.setImageResource((Integer) objectRight);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolBarRightListener();
                }
            });
        } else if (objectRight instanceof String) {
            toolbarRight.setVisibility(View.VISIBLE);
            toolbarRight.setText((String) objectRight);
            toolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolBarRightListener();
                }
            });
        }

    }


    /**
     * Empty hooks that subclasses override. They are called from the click listeners installed by
     * toolbar1 and toolbar2.
     */
    public void ToolBarLeftListener() {

    }

    public void ToolBarRightListener() {

    }


    /**
     * Only toolbar2 wires this hook, to the ivToolbarRightLeft icon.
     */
    public void ToolBarRightLeftIvListener() {

    }

    public void toolbar2(Toolbar toolbar, String str, int iconLeft, int iconRight, int iconRightLeft) {

        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        textViewTitle = toolbar.findViewById(R.id.toolbar_title);
        TextView toolbarRight = toolbar.findViewById(R.id.toolbar_right);
        LinearLayout lvToolbarLeft = toolbar.findViewById(R.id.toolbar_lv_left);
        ImageView ivToolbarLeft = toolbar.findViewById(R.id.toolbar_iv_left);
        ImageView ivToolbarRight = toolbar.findViewById(R.id.toolbar_iv_right);
        ImageView ivToolbarRightLeft = toolbar.findViewById(R.id.toolbarIvRightLeft);
        // Right-hand text is always hidden in this variant, which shows only icons.
        toolbarRight.setVisibility(View.GONE);
        Toolbar.LayoutParams toolbarRightLp = new Toolbar.LayoutParams(ivToolbarRight.getLayoutParams());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Converts dp to px with rounding. At density 3, 10dp gives (int)(30 + 0.5) = 30 and 5dp
        // gives 15. At density 1.5, 10dp gives 15 and 5dp gives (int)(7.5 + 0.5) = 8.
        int rightMargin = (int) (density * 10 + 0.5);
        toolbarRightLp.rightMargin = rightMargin;
        int padding = (int) (density * 5 + 0.5);
        // The two icons get mirrored padding. At density 3, ivToolbarRight gets 15px on the left
        // and 30px on the right, and ivToolbarRightLeft gets 30px on the left and 15px on the
        // right.
        ivToolbarRight.setPadding(padding, 0, rightMargin, 0);
        ivToolbarRightLeft.setPadding(rightMargin, 0, padding, 0);

        textViewTitle.setText(str);

        if (iconLeft != 0) {
            ivToolbarLeft.setImageResource(iconLeft);
            ivToolbarLeft.setVisibility(View.VISIBLE);
            lvToolbarLeft.setVisibility(View.VISIBLE);
            lvToolbarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolBarLeftListener();
                }
            });
        }

        // Each right icon is shown and wired only for a nonzero resource id, and each has its own
        // hook.
        if (iconRight != 0) {
            ivToolbarRight.setVisibility(View.VISIBLE);
            ivToolbarRight.setImageResource(iconRight);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolBarRightListener();
                }
            });
        }

        if (iconRightLeft != 0) {
            ivToolbarRightLeft.setVisibility(View.VISIBLE);
            ivToolbarRightLeft.setImageResource(iconRightLeft);
            ivToolbarRightLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolBarRightLeftIvListener();
                }
            });
        }

    }


    /**
     * Short toast tied to this activity; subclasses use it for validation messages, as
     * AssociatedOrchardActivity.checkout does.
     */
    public void showTips(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取版本信息
     */
    public PackageInfo getPackageInfo() {
        // Returns null when the lookup throws NameNotFoundException, after printing the stack
        // trace. Flag 0 requests no extra package details.
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. startActivity throws ActivityNotFoundException if no app handles it.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

}

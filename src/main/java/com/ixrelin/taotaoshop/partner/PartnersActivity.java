/*
 * Hosts three partner tab fragments in main_partners_frame and switches between them with a radio
 * group. onCreate first recovers any fragments the fragment manager already holds under the tags
 * "paFirst", "paSecond" and "paThird". initFragment then registers the checked-change listener and
 * checks the first button, which fires that listener and shows tab 0. switchFragment hides every
 * known fragment, then shows or lazily adds the chosen one in a single transaction. radioCheck
 * lets other code change tabs by child index, which goes through the same listener.
 */
package com.ixrelin.taotaoshop.partner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

/**
 * 合伙人界面
 */
public class PartnersActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, and that must happen before initFragment
     * uses radioGroup.
     */
    @BindView(R.id.rb1MainPartners)
    RadioButton rb1MainPartners;
    @BindView(R.id.rb2MainPartners)
    RadioButton rb2MainPartners;
    @BindView(R.id.rb3MainPartners)
    RadioButton rb3MainPartners;
    @BindView(R.id.radioGroupMainPartners)
    RadioGroup radioGroup;

    /**
     * 开关，是否需要重新选择切换Fragment
     */
    private boolean needSwitch = true;

    private static final String TAG = "PartnersActivity";
    private SharedPreferencesUtil sp;
    private MyApplication app;
    /**
     * Cached tab fragments. null means the fragment is not yet in the manager, which decides
     * between show and add in switchFragment.
     */
    private PaFirstFragment paFirstFragment;
    private PaSecondFragment paSecondFragment;
    private PaThirdFragment paThirdFragment;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_partners);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        app = (MyApplication) getApplication();
        fm = getSupportFragmentManager();
        // When the activity is recreated, the manager restores fragments under their tags. Reusing
        // them prevents adding a second copy on top of the restored one.
        paFirstFragment = (PaFirstFragment) fm.findFragmentByTag("paFirst");
        paSecondFragment = (PaSecondFragment) fm.findFragmentByTag("paSecond");
        paThirdFragment = (PaThirdFragment) fm.findFragmentByTag("paThird");
        initFragment();
    }

    /**
     * 初始化 浮动布局
     */
    private void initFloat() {
        // Shows a draggable floating view through DragViewCtr. Its callback opens MainActivity and
        // finishes this screen.
        DragViewCtr dragView = new DragViewCtr(this);
        dragView.showDragCallView(new DragViewCtr.OnDragViewListener() {
            @Override
            public void onDragViewListener() {
               Intent intent = new Intent(PartnersActivity.this, MainActivity.class);
               startActivity(intent);
               finish();
            }
        });
    }

    private void initFragment() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // needSwitch is set to true so that switchFragment hides the other tabs before
                // showing the chosen one.
                needSwitch = true;
                // i starts at 0, so a checked id outside the three buttons shows the first tab.
                int i = 0;
                switch (checkedId) {
                    case R.id.rb1MainPartners:
                        i = 0;
                        break;
                    case R.id.rb2MainPartners:
                        i = 1;
                        break;
                    case R.id.rb3MainPartners:
                        i = 2;
                        break;
                }
                switchFragment(i);
            }
        });
        // The listener is registered first, so checking child 0 here runs it and shows tab 0. This
        // assumes child 0 of the group is a RadioButton; any other view type throws
        // ClassCastException.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);
    }

    public void switchFragment(int i) {
        // One transaction hides all tabs, then shows or adds the target, then commits. Example:
        // switching from tab 0 to tab 2 for the first time hides paFirstFragment, adds a new
        // PaThirdFragment tagged "paThird", and keeps it cached.
        FragmentTransaction ft = fm.beginTransaction();
        if (needSwitch) hideFragment(ft);
        switch (i) {
            case 0:
                if (paFirstFragment != null) {
                    ft.show(paFirstFragment);
                } else {
                    paFirstFragment = new PaFirstFragment();
                    // The tags used here must match the findFragmentByTag calls in onCreate, or
                    // recreation adds duplicates.
                    ft.add(R.id.main_partners_frame, paFirstFragment, "paFirst");
                }
                break;
            case 1:
                if (paSecondFragment != null) {
                    ft.show(paSecondFragment);
                } else {
                    paSecondFragment = new PaSecondFragment();
                    ft.add(R.id.main_partners_frame, paSecondFragment, "paSecond");
                }
                break;
            case 2:
                if (paThirdFragment != null) {
                    ft.show(paThirdFragment);
                } else {
                    paThirdFragment = new PaThirdFragment();
                    ft.add(R.id.main_partners_frame, paThirdFragment, "paThird");
                }
                break;
        }
        // commit() schedules the transaction instead of running it at once. Calling it after the
        // activity's state has been saved throws IllegalStateException.
        ft.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        // The null checks skip fragments that were never created.
        if (null != paFirstFragment) ft.hide(paFirstFragment);
        if (null != paSecondFragment) ft.hide(paSecondFragment);
        if (null != paThirdFragment) ft.hide(paThirdFragment);
    }

    /**
     * index is the child position in radioGroup: 0, 1 or 2 map to the three tabs. An index with no
     * child gives null and a NullPointerException.
     */
    public void radioCheck(int index) {
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(index);
        radioButton.setChecked(true);
    }
}

/*
 * Hosts three lists of the same fragment class under a tab bar, one per tab position, and switches
 * between them by hiding and showing instead of replacing, so each list keeps its state once made.
 * The activity stays registered on the default EventBus from initData until onDestroy and forwards
 * each String event to every list made so far.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.androidkun.xtablayout.XTabLayout;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.view.fragments.NhNumberConfirmAFragment;
import com.obnoria.module_core.base.BaseModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 号码确认: the three phone-check lists of NhNumberConfirmAFragment (待确认, 可带看, 不可带看) under tabs,
 * each made on its first visit. A check done in NhNumberWaitActivity posts a String event, and the
 * lists reload on it.
 */
public class NhNumberConfirmActivity extends AppActivity {
    private static final String[] TABS = {"待确认", "可带看", "不可带看"};
    /**
     * Slot i holds the list for tab i, or null until that tab is first opened or restored.
     */
    private final NhNumberConfirmAFragment[] fragments = new NhNumberConfirmAFragment[TABS.length];

    @Override
    protected int initView() {
        return R.layout.activity_nh_number_confirm;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("号码确认");
        setToobarHasBack(true);
        // Registered before any list exists, so an event reaches only the slots that are filled at
        // that moment.
        EventBus.getDefault().register(this);
        XTabLayout tabs = findViewById(R.id.xtablayout);
        for (String tab : TABS) {
            tabs.addTab(tabs.newTab().setText(tab));
        }
        // Called directly because the tab listener is attached only afterwards.
        show(0);
        tabs.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /** Shows the list of tab i (in From's order), hiding the others. */
    private void show(int i) {
        // After the activity is recreated, this array starts empty while the fragment manager
        // still holds the restored lists, so they are found by tag instead of being added twice.
        for (int j = 0; j < fragments.length; j++) {
            if (fragments[j] == null) {
                fragments[j] = (NhNumberConfirmAFragment) getSupportFragmentManager().findFragmentByTag(TABS[j]);
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (NhNumberConfirmAFragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        if (fragments[i] == null) {
            // From.values() needs at least three constants in tab order; if tab 2 is opened first,
            // its list is made with From.values()[2] and added under tag "不可带看".
            fragments[i] = NhNumberConfirmAFragment.newInstance(NhNumberConfirmAFragment.From.values()[i]);
            ft.add(R.id.container, fragments[i], TABS[i]);
        } else {
            ft.show(fragments[i]);
        }
        // Allows committing after state was saved, at the cost of losing this change if the
        // activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Lists not yet created are skipped, and every filled slot receives the same fixed
        // argument.
        for (NhNumberConfirmAFragment fragment : fragments) {
            if (fragment != null) {
                fragment.setData("0x123");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }
}

/*
 * Builds the settings rows as SettingModel objects and sends each tapped row's sign through a
 * switch that opens the password or about screen, clears the cache, or checks the version, while
 * the no-disturb switch is saved at once. initViews creates the list and its adapter,
 * registerListener attaches the title bar, row and logout handlers, and bindData fills the rows.
 * registerListener uses mAdapter, so initViews must run before it.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.settings.activity.AboutActivity;
import com.cmcc.hbb.android.phone.parents.settings.adapter.SettingAdapter;
import com.cmcc.hbb.android.phone.parents.settings.model.SettingModel;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.utils.ToolCache;
import com.telvavex.hbb.data.common.AuthHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: change the password, clear the cache, the "no disturb" switch, the about page, the
 * version check, and logging out. A row's sign is what its click reports.
 */
public class SettingActivity extends BaseParentsActivity {
    /**
     * Signs are the row identifiers that the adapter reports back; bindData adds the rows in the
     * order 0 to 4.
     */
    public static final int SIGN_CHANGE_PWD = 0;
    public static final int SIGN_CLEAR_CACHE = 1;
    public static final int SIGN_NO_DISTURB = 2;
    public static final int SIGN_ABOUT = 3;
    public static final int SIGN_CHECK_VERSION = 4;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvLoginOut)
    TextView tvLoginOut;

    /**
     * String resources injected by binding; bindData uses them as the row titles and as the cache
     * row's subtitle.
     */
    @BindString(R.string.title_change_pwd)
    String titleChangePwd;
    @BindString(R.string.clear_cache)
    String cacheTitle;
    @BindString(R.string.intention)
    String cacheSubtitle;
    @BindString(R.string.msg_no_disturb)
    String msgNoDisturb;
    @BindString(R.string.about_tip)
    String about_tip;
    @BindString(R.string.check_version)
    String checkVersion;

    private SettingAdapter mAdapter;
    /**
     * The row list given to the adapter; bindData clears and refills it.
     */
    private List<SettingModel> mDatas = new ArrayList<>();
    /**
     * Kept so clearCache can update the cache row's value without searching the list.
     */
    private SettingModel mCacheModel;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.title_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SettingAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // Only the left area of the title bar is handled, and it closes the screen.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        mAdapter.setOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int sign) {
                switch (sign) {
                    case SIGN_CHANGE_PWD:
                        startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
                        break;
                    case SIGN_CLEAR_CACHE:
                        clearCache();
                        break;
                    case SIGN_ABOUT:
                        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                        break;
                    case SIGN_CHECK_VERSION:
                        // false: the manager tells the user when this version is already the newest.
                        new UpdateManager(SettingActivity.this).checkUpdate(false);
                        break;
                    // Any other sign, SIGN_NO_DISTURB included, does nothing on a tap.
                    default:
                        break;
                }
            }

            @Override
            public void onChecked(boolean isChecked) {
                // Saves the switch under SETTING_NO_DISTURB at once; nothing else on this screen
                // changes.
                SharedUtils.setBoolean(SettingActivity.this, SharedUtils.SETTING_NO_DISTURB, isChecked);
            }
        });
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
    }

    @Override
    protected void bindData() {
        // Cleared first so a second bindData call does not add the five rows twice.
        mDatas.clear();
        mDatas.add(new SettingModel(titleChangePwd, null, null, SIGN_CHANGE_PWD));
        // The cache row's value is the formatted size, measured while the list is built.
        mCacheModel = new SettingModel(cacheTitle, cacheSubtitle, getCacheSize(), SIGN_CLEAR_CACHE);
        mDatas.add(mCacheModel);
        mDatas.add(new SettingModel(msgNoDisturb, null, null, SIGN_NO_DISTURB));
        mDatas.add(new SettingModel(about_tip, null, null, SIGN_ABOUT));
        // The version row shows the installed version name as its value.
        mDatas.add(new SettingModel(checkVersion, null, new UpdateManager(this).getVersionName(), SIGN_CHECK_VERSION));
        mAdapter.bindData(mDatas);
    }

    private String getCacheSize() {
        // Sizes the internal cache folder, then adds the external one only when it exists;
        // getExternalCacheDir returns null when shared storage is unavailable.
        long size = ToolCache.getFileSize(getCacheDir());
        if (getExternalCacheDir() != null) {
            size += ToolCache.getFileSize(getExternalCacheDir());
        }
        // Turns the byte total into a readable size string for the current locale.
        return Formatter.formatFileSize(this, size);
    }

    /**
     * Files of moments not yet sent are kept; everything else in the cache folders goes.
     */
    private void clearCache() {
        UserDataUtils.clearFileCacheData(this);
        // Measured again after clearing so the row shows what is left, which can be above zero
        // because some files are kept.
        mCacheModel.setValue(getCacheSize());
        // The cache row's model was changed in place, so the list is redrawn to show the new
        // value.
        mAdapter.notifyDataSetChanged();
        SingletonToastUtils.showToast(R.string.msg_clear_cache_success);
    }

    /**
     * Same sign-out as after a password change: the session and the stored credentials are
     * cleared, the push alias is unbound, and the login screen replaces every open screen.
     */
    private void logOut() {
        // The push alias for the current userId is unbound before the session is cleared.
        PushManager.getInstance().unBindAlias(ParentApplication.getInstance(), GlobalConstants.userId, true);
        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(ParentApplication.getInstance());
        ParentApplication.isLogin = false;
        // The stored phone and password are blanked and the login flag reset, and commit then
        // saves all three together.
        ParentApplication.edit.putString("USERPHONE", "");
        ParentApplication.edit.putString("PARENTS_PASSWORD", "");
        ParentApplication.edit.putBoolean("PARENTS_ISLOGIN", false);
        ParentApplication.edit.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // Together, NEW_TASK and CLEAR_TASK start the login screen in an emptied task, so Back
        // from it leaves the app instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishing this screen as well takes it off the stack alongside the cleared task.
        finish();
    }
}

/*
 * Gives every screen the same setup and teardown. onCreate registers the activity with
 * ActivityManager, opens the cache, sets the subclass layout, binds views and only then calls
 * afterCreate. onDestroy undoes the steps in reverse. One loading dialog per activity is made on
 * first use and reused.
 */
package com.example.cx.psofficialvisitor.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.example.cx.psofficialvisitor.core.ACache;
import com.example.cx.psofficialvisitor.core.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    protected ACache aCache;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.Companion.getInstance().addActivity(this);
        aCache = ACache.get(this);
        // The layout must be set before ButterKnife.bind, which looks up views in it; afterCreate
        // runs last so subclasses can use bound views and aCache.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        afterCreate(savedInstanceState);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // The dialog is created once and shown again on later calls.
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Light status bar with dark icons, for screens whose header runs under it.
     */
    protected void statusStyle() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so it is not left attached to a
        // destroyed window.
        dismissLoadingDialog();
        unbinder.unbind();
        ActivityManager.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }
}

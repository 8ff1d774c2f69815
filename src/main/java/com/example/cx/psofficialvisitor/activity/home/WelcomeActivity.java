/*
 * Runs the launch screen. On create it extends the layout under the system bars, sends two
 * background requests (a start-page image to preload and a blackWhite setting to store), wires the
 * skip button, then reads the stored private_key mode: it opens a lock-check activity, shows the
 * agreement dialog, or starts the countdown. The countdown dims the window, shows the start-page
 * image midway and, when it ends or skip is tapped, opens the guide on first launch or else
 * MainActivity, then finishes. The timer and the one shared alpha animator are cancelled on skip
 * and in onDestroy.
 */
package com.example.cx.psofficialvisitor.activity.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.cx.psofficialvisitor.MainActivity;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.WebEnum;
import com.example.cx.psofficialvisitor.activity.WebIntentBean;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckShouShiPrivateKeyActivity;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckZhiWenPrivateKeyActivity;
import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse;
import com.example.cx.psofficialvisitor.api.manager.MyApiManager;
import com.example.cx.psofficialvisitor.api.manager.UserApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.bean.ChannelType;
import com.example.cx.psofficialvisitor.core.ActivityManager;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil;
import com.example.cx.psofficialvisitor.core.LogUtil;
import com.example.cx.psofficialvisitor.core.NetUtil;
import com.example.cx.psofficialvisitor.core.SharedPreferUtil;
import com.example.cx.psofficialvisitor.core.Utils;
import com.example.cx.psofficialvisitor.widget.GotoPermission;
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog;
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.Bugly;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    /**
     * Made visible only in the three places that start the countdown; tapping it cancels the
     * countdown and navigates at once.
     */
    Button btnSkip;
    private PostStartGuideResponse.DataBean mDataBean;
    /**
     * Chosen start-page image URL; stays null when offline or when the start-page list is empty,
     * and the tick still loads it with icon_launch as the error image.
     */
    private String mStartPageUrl;
    /**
     * Request codes handed to the two lock-check activities; onActivityResult never compares them,
     * so any returning result is judged by its result code alone.
     */
    private int SHOUSHI_REQUEST_CODE = 1001;
    private int ZHIWEN_REQUEST_CODE = 1002;
    /**
     * The single alpha animator on the decor view; changeAlpha cancels a running one before
     * replacing it, and cancelThings stops it.
     */
    private ObjectAnimator objectAnimator;
    /**
     * A 1800 ms countdown with 600 ms ticks, so ticks arrive near 1800, 1200 and 600 ms remaining
     * before onFinish navigates away.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1800, 600) {
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d("kunggka", "ontick millisUntilFinished= " + millisUntilFinished);
            // Only the middle tick passes: about 1800 and about 600 fall outside 1000 to 1400,
            // while about 1200 falls inside, and the 200 ms margin on each side leaves room for
            // timer drift.
            if (millisUntilFinished < 1000 || millisUntilFinished > 1400)
                return;
            // Uses the same cache options as the preload and sets the result as the decor view's
            // background, with icon_launch shown if loading fails.
            Glide.with(WelcomeActivity.this).load(mStartPageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.icon_launch)).into(new ViewTarget<View, Drawable>(WelcomeActivity.this.getWindow().getDecorView()) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    getWindow().getDecorView().setBackground(resource);
                }
            });
            // Reverses the 1 to 0.8 dim begun when the countdown started, fading back to full
            // opacity as the image appears.
            changeAlpha(false);


        }

        @Override
        public void onFinish() {
            // Natural end of the countdown; the skip path cancels the timer first, so this cannot
            // also fire and navigate a second time.
            handleonFinish();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The two requests go out before initCheckPrivateKey may start the countdown, so the
        // start-page URL has until the middle tick, about 600 ms after the countdown starts, to
        // arrive and preload.
        hide();
        postStartAndGuidePage();
        postBlackWhite();
        setListener();
        initCheckPrivateKey();

    }

    private void initCheckPrivateKey() {
        // Stored lock mode, 0 when unset: 1 and 2 open a lock-check activity, 3 takes no action,
        // any other value goes to the agreement check.
        int privateWay = (int) SharedPreferUtil.getSharedValue("private_key", 0);
        switch (privateWay) {
            case 1:
                // This branch passes ZHIWEN_REQUEST_CODE and does not start the countdown itself.
                CheckZhiWenPrivateKeyActivity.APIs.INSTANCE.actionStart(this, CheckZhiWenPrivateKeyActivity.APIs.INSTANCE.getSTART_CODE(), ZHIWEN_REQUEST_CODE);
                break;
            case 2:
                // The countdown waits for onActivityResult: RESULT_OK starts it, any other result
                // finishes this screen.
                CheckShouShiPrivateKeyActivity.APIs.INSTANCE.actionStartForResult(this, CheckShouShiPrivateKeyActivity.APIs.INSTANCE.getSTART_CODE(), SHOUSHI_REQUEST_CODE);
                break;
            // Value 3 starts neither a check nor the countdown from this method.
            case 3:

                break;
            default:
                //没有密码设置  不需要验证
                int is_welcome_agreement = (int) SharedPreferUtil.getSharedValue("is_welcome_agreement", 0);
                //是不是同意了 如果没有同意 才需要同意
                if (is_welcome_agreement != 1) {
                    // Without a stored consent of 1 the agreement dialog gates startup; the
                    // countdown then starts only from its agree button.
                    initDialog();
                } else

                {
                    // The same three steps as after consent and after a successful lock check:
                    // start the timer, dim to 0.8, reveal skip.
                    countDownTimer.start();
                    changeAlpha(true);
                    btnSkip.setVisibility(View.VISIBLE);
                }
        }

    }


    private SpannableStringBuilder spannable;

    //初始化文字样式
    private void initSpannableStringBuilder() {
        // The span offsets below are fixed character positions in this string resource, so
        // changing its text or a translation's length means moving them too; setSpan throws if an
        // end passes the text length.
        spannable = new SpannableStringBuilder(getString(R.string.agreement_dialog_content));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tab_tv_selected));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.tab_tv_selected));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.tab_tv_selected));
        // Three six-character ranges, 44 to 50, 64 to 70 and 71 to 77, get the selected tab
        // colour, and the clickable spans below reuse exactly these ranges.
        spannable.setSpan(colorSpan, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan2, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan3, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable span drops the default underline so only the colour marks the link, and
        // fetches an agreement by type when tapped.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                loadAgreement("MyDoctorPrivate");
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                loadAgreement("MyDoctor");
            }
        };

        // The first and third ranges both fetch MyDoctorPrivate, while the second fetches
        // MyDoctor.
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                loadAgreement("MyDoctorPrivate");
            }
        };

        spannable.setSpan(clickableSpan1, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan3, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //加载dialog
    private void initDialog() {
        // Rebuilds the spannable on every call, so each path that reopens this dialog gets fresh
        // spans.
        initSpannableStringBuilder();
        ReminderDialog dialog = new ReminderDialog.Builder()
                .title(getString(R.string.agreement_dialog_title))
                .reminder(spannable)
                .isContentClick(true)
                .isFirstEmpty2(false)
                .left(getString(R.string.jujue))
                .right(getString(R.string.tongyi))
                .bottomNum(2)
                .build(this);
        // Outside touches cannot dismiss it, so the user must choose refuse or agree.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnReminderClickListener(new ReminderDialog.OnReminderClickListener() {
            @Override
            public void onLeftClick() {
                // Refusing closes every tracked activity without saving consent, so the dialog
                // appears again on the next launch.
                ActivityManager.Companion.getInstance().clearAllActivitys();
            }

            @Override
            public void onRightClick() {
                // Consent is stored first so later launches skip this dialog; the crash-reporting
                // and push SDKs are initialised only after agreement.
                SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1);
                //在同意点击后再初始化极光推送 bugly
                Bugly.init(Bugly.applicationContext, "YOUR_BUGLY_APP_ID", true);
                JPushInterface.init(getBaseContext());
                JMessageClient.init(getBaseContext(), true);
                countDownTimer.start();
                changeAlpha(true);
                btnSkip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCenterClick() {

            }
        });
        dialog.show();
    }

    private RxPermissions rxPermissions;
    private MyPermissionDialog myPermissionDialog;

    private void showPermissionDialog() {
        // Built once and kept, so later calls reuse the same dialog and listener.
        if (myPermissionDialog == null) {
            myPermissionDialog = new MyPermissionDialog.Builder().setDialogContent("\t\t\t\t为了确保您能够正常使用应用，我们需要获取以下权限：").setDialogButtonNumber(2).setDialogLeft("以后再说").setDialogRight("允许").setDialogItemNumber(1).setDialogItemOne(R.mipmap.icon_permissions_cunchu, "存储权限", "APP正常运行的必要权限，用于本地缓存数据，保存聊天记录等。").builder(this);
            myPermissionDialog.setCanceledOnTouchOutside(false);
            myPermissionDialog.setMyalertDialogClickListener(new MyPermissionDialog.MyAlertDialogClickListener() {
                @Override
                public void onLeftOnclick() {
                    // Postponing still leads on to the agreement dialog, so storage permission is
                    // not required to continue.
                    myPermissionDialog.dismiss();
                    initDialog();
                }

                @Override
                public void onRightOnclick() {
                    myPermissionDialog.dismiss();
                    // requestEach emits one Permission per requested name, here only
                    // WRITE_EXTERNAL_STORAGE.
                    rxPermissions = new RxPermissions(WelcomeActivity.this);
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Three outcomes: granted goes to the agreement dialog, denied but
                            // askable again shows a toast and then the agreement dialog,
                            // permanently denied shows the settings dialog, whose left button also
                            // leads to the agreement dialog.
                            if (permission.granted) {
                                // 允许了  则弹出协议dialog
                                initDialog();
                                Log.e("wan", "showPermissionDialog,onRightOnclick");
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                //拒绝但未选中不再提示
                                showToast("暂无存储权限~");
                                initDialog();
                            } else {
                                //直接拒绝  并选中不再提示  让其去设置中心权限
                                showGotoSettingDialog("您已拒绝授予存储权限并设置不再提示，请先去设置中心开启权限后重新打开使用APP。");

                            }

                        }
                    });
                }

                @Override
                public void onClickListener() {

                }
            });
        }
        myPermissionDialog.show();
    }

    //检查权限
    public Boolean checkPermission(String permission) {
        // Returns true when the permission is denied and false when it is granted.
        return ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_DENIED;
    }

    //弹出dialog
    private void showGotoSettingDialog(String content) {
        ReminderDialog dialog = new ReminderDialog.Builder()
                .title("提示")
                .reminder(content)
                .bottomNum(2)
                .left("以后再说")
                .right("去设置")
                .build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnReminderClickListener(new ReminderDialog.OnReminderClickListener() {
            @Override
            public void onLeftClick() {
                // Declining the settings route still continues to the agreement dialog.
                initDialog();
            }

            @Override
            public void onRightClick() {
                new GotoPermission(getBaseContext());
            }

            @Override
            public void onCenterClick() {

            }
        });
        dialog.show();
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored so navigation cannot run twice.
                if (FastDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Cancelling first stops the timer's own onFinish from navigating again.
                cancelThings();
                handleonFinish();
            }
        });
    }

    /**
     * 倒计时结束后跳转
     */
    private void handleonFinish() {

        //首次登陆是否进行 引导页 进行处理
        if ((boolean) SharedPreferUtil.getSharedValue("IsFirstLogin", true)) {
            // The flag defaults to true, so the guide shows on the very first launch; it is
            // cleared before the guide opens so later launches go to MainActivity.
            SharedPreferUtil.saveSharedValue("IsFirstLogin", false);
            GuideActivity.APIs.INSTANCE.actionStart(this);
        } else {
            MainActivity.actionStart(this);
        }
        // Finishing removes the launch screen so pressing back from the next screen does not
        // return here.
        finish();
    }


    private void postStartAndGuidePage() {
        // When offline the start page is skipped without a message, leaving mStartPageUrl null.
        if (!NetUtil.isNetworkConnected())
            return;
        UserApiManager.builder().postStartAndGuidePage(new CommonDisposableObserver<PostStartGuideResponse>() {
            @Override
            public void onNext(PostStartGuideResponse postStartGuideResponse) {
                // Only the first data item is read; the null check guards the start-page lookup.
                mDataBean = postStartGuideResponse.getData().get(0);
                if (mDataBean != null) {
                    List<PostStartGuideResponse.StartPage> startPageList = mDataBean.getStartPage();
                    if (!startPageList.isEmpty()) {
                        // 屏幕比例更接近小图时使用小图，否则使用大图
                        if (Math.abs(Utils.getScreenRatio() - 1.7786666666666666) < Math.abs(Utils.getScreenRatio() - 2.1653333333333333) && !startPageList.get(0).getSmallPic().isEmpty()) {
                            mStartPageUrl = startPageList.get(0).getSmallPic();
                        } else {
                            mStartPageUrl = startPageList.get(0).getBigPic();
                        }
                        // Preloads with the same options the middle tick uses, so that later load
                        // can draw on Glide's cached copy.
                        Glide.with(WelcomeActivity.this).load(mStartPageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.icon_launch)).preload();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        }, WelcomeActivity.this);
    }


    /**
     * 控制透明度渐变
     */
    private void changeAlpha(boolean fadeOut) {
        // Cancelling a running animation first keeps two animators from driving the decor view's
        // alpha at once.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            LogUtil.d("kunggka", "ontick  objectAnimator.cancel()");
            objectAnimator.cancel();
        }

        // true dims from 1 to 0.8 and false restores 0.8 to 1; each takes 600 ms, the same as the
        // timer's tick interval.
        if (fadeOut) {
            objectAnimator = ObjectAnimator.ofFloat(getWindow()
                    .getDecorView(), "alpha", 1f, 0.8f);
            objectAnimator.setDuration(600);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(getWindow()
                    .getDecorView(), "alpha", 0.8f, 1.0f);
            objectAnimator.setDuration(600);
        }

        objectAnimator.start();
    }

    private void postBlackWhite() {
        // Unlike the start-page request, missing network here shows a toast.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }
        MyApiManager.builder().postInitSystem(new CommonDisposableObserver<PostInitSystemResponse>() {
            @Override
            public void onNext(PostInitSystemResponse postInitSystemResponse) {
                // Only code 0 stores the first item's blackWhite value, as a string under key
                // blackWhite; other codes and errors leave the stored value unchanged.
                if (postInitSystemResponse.getCode() == 0) {
                    SharedPreferUtil.saveSharedValue("blackWhite", String.valueOf(postInitSystemResponse.getData().get(0).getBlackWhite()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this);
    }

    //获取协议
    private void loadAgreement(String type) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }
        // The loading dialog is dismissed in both onNext and onError.
        showLoadingDialog();
        UserApiManager.builder().postAgreementManagement(type, new CommonDisposableObserver<PostAgreementManagementResponse>() {
            @Override
            public void onNext(PostAgreementManagementResponse postAgreementManagementResponse) {
                dismissLoadingDialog();
                if (postAgreementManagementResponse.Code == 0) {
                    Log.e("wan", postAgreementManagementResponse.getData().get(0).getAgreeHtml());
                    // Code 0 opens the first item's agreement in WebActivity, passing its name and
                    // HTML as the first two WebIntentBean fields and empty strings for the other
                    // four.
                    WebActivity.APIs.INSTANCE.actionStart(WelcomeActivity.this, WebEnum.XIEYI, new WebIntentBean(postAgreementManagementResponse.getData().get(0).getAgreeName(), postAgreementManagementResponse.getData().get(0).getAgreeHtml(), "", "", "", ""));
                } else {
                    showToast(postAgreementManagementResponse.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        }, this);
    }


    /**
     * 取消倒计时和动画
     */
    private void cancelThings() {
        // Cancelling a timer that has not started has no effect, so this works whether or not the
        // countdown began.
        countDownTimer.cancel();
        if (objectAnimator != null)
            objectAnimator.cancel();
    }


    @Override
    protected void onDestroy() {
        // Stops the timer so onFinish cannot open the next screen after this one is destroyed.
        cancelThings();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including RESULT_CANCELED from a back press, finishes
        // this screen without navigating.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            countDownTimer.start();
            changeAlpha(true);
            btnSkip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 启动本页面
     *
     * @param context
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }


    /**
     * 初始化频道信息
     */
    private void initChannel() {
        // Read from aCache under key channel01; defaults are written only when nothing is cached,
        // so an existing cached list is kept.
        Object cacheChannel = aCache.getAsObject("channel01");
        if (cacheChannel == null) {
            //默认添加的频道
            ArrayList<ChannelType> defaultChannelTypes = new ArrayList<>();
            // Thirteen defaults: entries 1 to 7 are created with true and entries 8 to 13 with
            // false.
            defaultChannelTypes.add(new ChannelType("快捷键1", true));
            defaultChannelTypes.add(new ChannelType("快捷键2", true));
            defaultChannelTypes.add(new ChannelType("快捷键3", true));
            defaultChannelTypes.add(new ChannelType("快捷键4", true));
            defaultChannelTypes.add(new ChannelType("快捷键5", true));
            defaultChannelTypes.add(new ChannelType("快捷键6", true));
            defaultChannelTypes.add(new ChannelType("快捷键7", true));

            defaultChannelTypes.add(new ChannelType("快捷键8", false));


            defaultChannelTypes.add(new ChannelType("快捷键9", false));
            defaultChannelTypes.add(new ChannelType("快捷键10", false));
            defaultChannelTypes.add(new ChannelType("快捷键11", false));


            defaultChannelTypes.add(new ChannelType("快捷键12", false));
            defaultChannelTypes.add(new ChannelType("快捷键13", false));

            //设置频道列表，缓存一年
            aCache.put("channel01", defaultChannelTypes, 31536000);
        }
    }


    /**
     * 布局延伸到状态栏和导航栏下方
     */
    private void hide() {
        // The flags used here are set only from KITKAT onward; older versions keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(
                    //布局不调整大小以适应系统小部件(非全屏)
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            //布局延伸到状态栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            //布局延伸到导航栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}

/*
 * Shows the My tab. Creating the view loads the user's name and photo. Each resume refreshes the
 * unread dot from JMessageClient. onClick sends each entry by view id to an agreement request, the
 * private-key choices, the update check, the about dialog or logout. Agreement texts load through
 * UserApiManager and open in WebActivity, and logout clears every activity that ActivityManager
 * tracks.
 */
package com.example.cx.psofficialvisitor.fragment.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cx.psofficialvisitor.BuildConfig;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.WebEnum;
import com.example.cx.psofficialvisitor.activity.WebIntentBean;
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckShouShiPrivateKeyActivity;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckZhiWenPrivateKeyActivity;
import com.example.cx.psofficialvisitor.api.bean.my.PostUserInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse;
import com.example.cx.psofficialvisitor.api.manager.MyApiManager;
import com.example.cx.psofficialvisitor.api.manager.UserApiManager;
import com.example.cx.psofficialvisitor.core.ActivityManager;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;
import com.example.cx.psofficialvisitor.core.SharedPreferUtil;
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog;
import com.tencent.bugly.beta.Beta;

import butterknife.ButterKnife;
import cn.jpush.im.android.api.JMessageClient;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The My tab: the user, unread messages, the agreements, the private key, updates, about and
 * logging out.
 */
public class MyFragment extends Fragment {
    CircleImageView ivMyPhot;
    TextView tvMyName;
    View dotView;
    TextView mydoctorprivate;
    TextView mydoctor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // The observer is created here and runs on each reply; it works only on a successful reply
        // while the fragment is still attached.
        MyApiManager.builder().postUserInfo(new CommonDisposableObserver<PostUserInfoResponse>() {
            @Override
            public void onNext(PostUserInfoResponse response) {
                // A reply after the fragment has left its activity has no Context, so nothing is
                // set.
                if (response.Code != 0 || getContext() == null) return;
                tvMyName.setText(response.getData().get(0).getNickName());
                // The photo shows the launch icon while it loads or if it fails.
                GlideUtils.INSTANCE.normal(getContext(), response.getData().get(0).getPhoto(), ivMyPhot);
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is read on every resume, so the dot follows messages read or received while another
        // screen was open.
        dotView.setVisibility(JMessageClient.getAllUnReadMsgCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_mydoctorprivate:
                loadAgreement("MyDoctorPrivate");
                break;
            case R.id.my_mydoctor:
                loadAgreement("MyDoctor");
                break;
            case R.id.ll_set_private_key:
                // The item index chosen, 0 to 2, goes to setPrivateKey in the order listed:
                // fingerprint, gesture, turn off.
                new AlertDialog.Builder(getActivity()).setTitle("隐私密码")
                        .setItems(new String[]{"指纹密码", "手势密码", "关闭密码"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setPrivateKey(which);
                            }
                        }).show();
                break;
            case R.id.ll_version_update:
                Beta.checkUpgrade();
                break;
            case R.id.ll_about_us:
                new ReminderDialog.Builder().title("关于我们")
                        .reminder(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME).build(getActivity()).show();
                break;
            case R.id.ll_exit_login:
                // Only onRightClick acts; the left and center buttons close the dialog without
                // doing anything else.
                ReminderDialog dialog = new ReminderDialog.Builder().title("提示").reminder("确定退出登录吗？").bottomNum(2).build(getActivity());
                dialog.setOnReminderClickListener(new ReminderDialog.OnReminderClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Logs out of the chat service, opens the welcome screen and then finishes
                        // every activity in ActivityManager's list. Starting the welcome screen
                        // first leaves the app a screen to show after the others close.
                        JMessageClient.logout();
                        WelcomeActivity.actionStart(getActivity());
                        ActivityManager.Companion.getInstance().clearAllActivitys();
                    }

                    @Override
                    public void onCenterClick() {
                    }
                });
                dialog.show();
                break;
            default:
                // Any other view id only gets a short toast and does nothing else.
                Toast.makeText(getContext(), "该功能暂未在本版本开放", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 0 sets the fingerprint key, 1 the gesture key (each in its own screen), 2 turns the key off.
     */
    private void setPrivateKey(int which) {
        if (which == 0) {
            CheckZhiWenPrivateKeyActivity.APIs.INSTANCE.actionStart(getActivity(), CheckZhiWenPrivateKeyActivity.APIs.INSTANCE.getSET_CODE(), 4);
        } else if (which == 1) {
            CheckShouShiPrivateKeyActivity.APIs.INSTANCE.actionStartForResult(getActivity(), CheckShouShiPrivateKeyActivity.APIs.INSTANCE.getSET_CODE(), 4);
        } else {
            // Stores the integer 0, so later readers must pass an Integer default to
            // getSharedValue; a String default would make getString meet an int and throw.
            SharedPreferUtil.saveSharedValue("private_key", 0);
            Toast.makeText(getContext(), "隐私密码已关闭", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadAgreement(String type) {
        UserApiManager.builder().postAgreementManagement(type, new CommonDisposableObserver<PostAgreementManagementResponse>() {
            @Override
            public void onNext(PostAgreementManagementResponse response) {
                // The reply can come after the fragment has detached, when there is no Context to
                // start WebActivity or show a toast.
                if (getContext() == null) return;
                if (response.Code == 0) {
                    PostAgreementManagementResponse.DataBean agreement = response.getData().get(0);
                    // The first agreement in the reply gives WebActivity its title and HTML; the
                    // remaining four WebIntentBean values are empty strings.
                    WebActivity.APIs.INSTANCE.actionStart(getContext(), WebEnum.XIEYI, new WebIntentBean(agreement.getAgreeName(), agreement.getAgreeHtml(), "", "", "", ""));
                } else {
                    // The server's Message is shown as it came when Code is not 0.
                    Toast.makeText(getContext(), response.Message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext());
    }
}

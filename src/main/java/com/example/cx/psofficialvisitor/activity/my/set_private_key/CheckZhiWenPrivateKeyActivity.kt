/*
 * Reuses the gesture layout with the point grid hidden and runs one fingerprint authentication
 * through FingerprintManagerCompat. In set mode a success stores private_key 1 before returning
 * RESULT_OK; in check mode it only returns. The cancellation signal is shared with onDestroy,
 * which cancels any pending authentication when the screen goes away.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import android.view.View
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil

/**
 * The fingerprint key. START_CODE checks it before the app opens; SET_CODE turns it on
 * (private_key 1) once a fingerprint passes. A pass returns RESULT_OK, back cancels.
 */
class CheckZhiWenPrivateKeyActivity : BaseActivity() {
    private val cancellationSignal = CancellationSignal()

    override fun getLayoutId(): Int {
        return R.layout.activity_private_key
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val tip = findViewById<TextView>(R.id.tv_tip)
        findViewById<View>(R.id.ll_points).visibility = View.GONE
        val manager = FingerprintManagerCompat.from(this)
        // Without hardware or an enrolled fingerprint, no authentication starts and the screen
        // just shows this tip; back is the only way out, and it gives no RESULT_OK.
        if (!manager.isHardwareDetected || !manager.hasEnrolledFingerprints()) {
            tip.text = "本设备不支持指纹或尚未录入指纹"
            return
        }
        tip.text = "请验证指纹"
        manager.authenticate(null, 0, cancellationSignal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                // The mode comes from the CODE extra and is START_CODE when the extra is missing.
                if (intent.getIntExtra(APIs.CODE, APIs.START_CODE) == APIs.SET_CODE) {
                    SharedPreferUtil.saveSharedValue("private_key", 1)
                }
                setResult(Activity.RESULT_OK)
                finish()
            }

            // A finger was read but did not match; the sensor keeps listening, so the user can try
            // again.
            override fun onAuthenticationFailed() {
                tip.text = "指纹验证失败，请重试"
            }

            // An error ends this authentication; the system's own message is shown.
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                tip.text = errString
            }
        }, null)
    }

    override fun onDestroy() {
        // Stops a pending authentication before the activity is torn down.
        cancellationSignal.cancel()
        super.onDestroy()
    }

    object APIs {
        const val CODE = "code"
        val START_CODE = 1
        val SET_CODE = 2

        fun actionStart(activity: Activity, code: Int, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CheckZhiWenPrivateKeyActivity::class.java).putExtra(CODE, code), requestCode)
        }
    }
}

/*
 * Displays a file passed in through the launch intent: PDFs render in the embedded pdf_view, and
 * other types show a card with the file's name and size. actionStart packs a path, a name and a
 * server message id into extras. handlerInit reads them back through the companion getters during
 * afterCreate and stores filePath, fileName and suffix for later clicks. Both open buttons go
 * through openInAnotherApp, which checks storage permissions, asking through a dialog first if
 * needed, before workWithFile copies the file into a per-message folder under a fixed download
 * directory. setIntentAndGo then wraps that copy in a URI and hands it to another app with a view
 * or send intent.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.View
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.core.FileUtils
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_open_file.*
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

class OpenFileActivity : BaseActivity() {

    /**
     * Created in handlerInit and used by openInAnotherApp, so handlerInit must run before any
     * click is handled, which afterCreate ensures.
     */
    private lateinit var rxPermissions: RxPermissions

    private var filePath = ""
    private var fileName = ""
    /**
     * Text after the last dot of fileName, set in handlerInit; it selects both the display branch
     * and the MIME type. Matching is case sensitive, so "A.PDF" yields "PDF", which matches
     * neither branch.
     */
    private var suffix = ""

    companion object {
        private const val FILENAME = "fileName"
        private const val FILEPATH = "filePath"
        private const val SERVER_MESSAGE_ID = "serverMessageId"

        /**
         * The getters below read these extras back by the same keys, so all three values should be
         * supplied.
         */
        fun actionStart(context: Context, filePath: String, fileName: String, serverMessageId: String) {
            val intent = Intent(context, OpenFileActivity::class.java)
            intent.putExtra(FILEPATH, filePath)
            intent.putExtra(FILENAME, fileName)
            intent.putExtra(SERVER_MESSAGE_ID, serverMessageId)
            context.startActivity(intent)
        }

        fun getFilePath(intent: Intent): String {
            // getStringExtra returns null for a missing key, and Kotlin's toString on null gives
            // the text "null", so a missing extra becomes "null" rather than an empty string.
            return intent.getStringExtra(FILEPATH).toString()
        }

        fun getFileName(intent: Intent): String {
            return intent.getStringExtra(FILENAME).toString()
        }

        fun getServerMessageId(intent: Intent): String {
            return intent.getStringExtra(SERVER_MESSAGE_ID).toString()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_open_file
    }

    /**
     * handlerInit runs before setListener because the click handlers rely on the fields it fills.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handlerInit()
        setListener()
    }

    private fun handlerInit() {
        rxPermissions = RxPermissions(this)

        filePath = getFilePath(intent)
        fileName = getFileName(intent)

        tool_bar_title.text = fileName
        // Splitting on "." and taking the last piece turns "report.v2.docx" into "docx"; a name
        // with no dot returns the whole name, which getMimeType then maps to "".
        suffix = fileName.split(".").last()

        val file = File(filePath)
        when (suffix) {
            "pdf" -> {
                cl_another.visibility = View.GONE
                pdf_view.visibility = View.VISIBLE

                // Load errors are only logged; the PDF view stays visible and the info card stays
                // hidden.
                pdf_view.fromFile(file)
                        .onError(object : OnErrorListener {
                            override fun onError(t: Throwable) {
                                Log.e("OpenFile", "message:" + t.message + "\nlocalizedMessage:" + t.localizedMessage)
                            }
                        })
                        .load()
            }
            else -> {
                cl_another.visibility = View.VISIBLE
                pdf_view.visibility = View.GONE

                tv_file_name.text = fileName
                // file.length() is in bytes, and 0 if the file does not exist; dividing by 1024.0
                // gives KB as a Double, so 2560 bytes shows as 2.5.
                tv_file_size.text = "文件大小:" + getNoMoreThanTwoDigits(file.length() / 1024.0) + "KB"

            }
        }
    }

    private fun getNoMoreThanTwoDigits(number: Double): String {
        // The pattern "0.##" keeps at most two decimals and drops trailing zeros; FLOOR truncates,
        // so 1.239 formats as "1.23" and 2.0 as "2".
        var df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    private fun setListener() {
        tool_bar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // The icon shares the file with ACTION_SEND, while the text link opens it with
        // ACTION_VIEW.
        iv_open_file.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openInAnotherApp(true)
            }
        })

        tv_use_another.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openInAnotherApp(false)
            }
        })
    }

    private fun openInAnotherApp(isSend: Boolean) {
        val need_permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // true here means the permission is currently denied.
        val no_permission = checkPermission(need_permission)

        val need_permission1 = Manifest.permission.READ_EXTERNAL_STORAGE
        val no_permission1 = checkPermission(need_permission1)


        // If either permission is missing, an explanation dialog appears first; only its right
        // button triggers the system request.
        if (no_permission || no_permission1) {
            var dialog = MyPermissionDialog.Builder()
                    .setDialogContent("\t\t\t\t打开文件需要获取以下权限：")
                    .setDialogItemNumber(1)
                    .setDialogItemOne(R.mipmap.icon_permissions_cunchu, "存储权限", "允许应用读取，写入本地数据。")
                    .builder(this)
            dialog.setMyalertDialogClickListener(object : MyPermissionDialog.MyAlertDialogClickListener {
                override fun onLeftOnclick() {
                    dialog.dismiss()
                    showToast("暂无权限~")
                }

                override fun onRightOnclick() {
                    dialog.dismiss()
                    // requestEachCombined emits one combined Permission: it is granted only when
                    // both permissions are granted. shouldShowRequestPermissionRationale is set
                    // when a denial can still be asked about again, and the final branch covers a
                    // permanent denial.
                    rxPermissions.requestEachCombined(need_permission, need_permission1)
                            .subscribe(object : Consumer<Permission> {
                                override fun accept(permission: Permission) {
                                    if (permission.granted) {
                                        workWithFile(isSend)
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        showToast("您已拒绝授予权限")
                                    } else {
                                        showToast("打开相册需要读取、写入存储权限，检测到您尚未开启所需要的权限，请先前往设置中心开启权限")
                                    }
                                }
                            })
                }

                override fun onClickListener() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        } else {
            workWithFile(isSend)
        }
    }

    fun workWithFile(isSend: Boolean) {
        // Unknown suffixes stop here, before any folder is created or any file is copied.
        if (getMimeType(suffix) == "") {
            showToast("未检测出文件类型")
            return
        }

        val baseFolder = "/storage/emulated/0/Download/com.example.cx.psofficialvisitor/"
        // The copy goes into a folder named after the server message id, for example baseFolder +
        // "42" + "/report.pdf"; a missing extra makes this folder "null".
        var filepath = baseFolder + getServerMessageId(intent)
        var fullname = "$filepath/$fileName"

        // Canonical paths resolve "..", so a message id or file name that climbs out of baseFolder
        // is rejected before anything is written.
        if (!isInsideFolder(baseFolder, filepath) || !isInsideFolder(baseFolder, fullname)) {
            showToast("文件加载错误，请稍后再试")
            Log.e("OpenFile", "path outside download folder")
            return
        }

        val file = File(filepath)
        if (!file.exists()) {
            // mkdirs also creates missing parent folders; a false result means the folder could
            // not be created.
            if (!file.mkdirs()) {
                showToast("文件创建失败")
                Log.e("OpenFile", this.localClassName + " mkdirs failed.")
                return
            }
        }

        // An existing copy is reused as is, so a changed source with the same name and message id
        // still opens the earlier copy.
        if (!FileUtils.fileIsExists(fullname)) {
            if (FileUtils.copyFile(filePath, fullname)) {
                setIntentAndGo(fullname, isSend)
            } else {
                showToast("文件加载错误，请稍后再试")
                Log.e("OpenFile", "复制文件错误")
            }
        } else {
            setIntentAndGo(fullname, isSend)
        }
    }

    private fun isInsideFolder(base: String, path: String): Boolean {
        val baseDir = File(base).canonicalFile
        val target = File(path).canonicalFile
        // Adding the separator stops a sibling folder that merely shares the prefix, such as
        // "...psofficialvisitorX", from matching; the base folder itself is also accepted.
        return target == baseDir || target.path.startsWith(baseDir.path + File.separator)
    }

    private fun checkPermission(permission: String): Boolean {
        // Returns true for PERMISSION_DENIED and false when the permission is granted.
        if (ContextCompat.checkSelfPermission(this,
                        permission) == PackageManager.PERMISSION_DENIED) {
            return true
        } else {
            return false
        }
    }

    private fun setIntentAndGo(filepath: String, isSend: Boolean) {
        Log.e("OpenFile", "setIntentAndGo filepath:" + filepath)
        val intent = if (isSend) {
            Intent(Intent.ACTION_SEND)
        } else {
            Intent(Intent.ACTION_VIEW)
        }

        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数二：用于生成content类型的uri
            uri = FileProvider.getUriForFile(this,
                    "com.example.cx.psofficialvisitor.provider", File(filepath))
        } else {
            uri = Uri.fromFile(File(filepath))
        }
        Log.e("OpenFile", "setIntentAndGo uri.path:" + uri.path)
        Log.e("OpenFile", "setIntentAndGo uri.encodedPath:" + uri.encodedPath)
        // EXTRA_STREAM serves ACTION_SEND and setDataAndType below serves ACTION_VIEW; both are
        // set on either intent.
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // WeChat needs explicit read access to the shared file
        grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, this@OpenFileActivity.getMimeType(suffix))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // These flags give the receiving app temporary access to the content URI; without them it
        // cannot read a FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        //预防用户没安装可打开该文档的软件
        if (packageManager.resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent)
        } else {
            showToast("请先安装有关应用")
        }
    }

    /**
     * Only these seven lowercase suffixes are recognised; anything else returns "", which
     * workWithFile treats as an unknown type.
     */
    private fun getMimeType(suffix: String): String {
        when (suffix) {
            "doc" -> {
                return "application/msword"
            }
            "pdf" -> {
                return "application/pdf"
            }
            "ppt" -> {
                return "application/vnd.ms-powerpoint"
            }
            "txt" -> {
                return "text/plain"
            }
            "xls" -> {
                return "application/vnd.ms-excel"
            }
            "docx" -> {
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            }
            "xlsx" -> {
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Closes the screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Joins the list entries from index startNum onward, each prefixed with "/": ["a","b","c"]
     * with startNum 1 gives "/b/c", and a startNum at or beyond the size gives "".
     */
    private fun combing(list: List<String>, startNum: Int): String {
        Log.e("OpenFile", "combing list.size:" + list.size + ";")
        var path = ""
        for (i in list.indices) {
            Log.e("OpenFile", "startNum:" + startNum + ";i:" + i + ";" + list[i])
            if (i < startNum) {
                continue
            }
            path = path + "/" + list[i]
            Log.e("OpenFile", "path:" + path)
        }
        return path
    }


}

package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

/**
 * Stand-in for JMessage's file content: the file on this device and its name.
 */
public class FileContent extends MessageContent {
    private final String localPath;
    private final String fileName;

    public FileContent(File file, String fileName) {
        this.localPath = file.getPath();
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}

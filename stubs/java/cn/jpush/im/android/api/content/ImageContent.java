package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

/**
 * Stand-in for JMessage's image content: the picture's file on this device.
 */
public class ImageContent extends MessageContent {
    private final String localPath;

    public ImageContent(File imageFile) {
        localPath = imageFile.getPath();
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}

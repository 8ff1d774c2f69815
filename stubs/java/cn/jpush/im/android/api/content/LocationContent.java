package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage's location content; the place's name travels as the "name" extra.
 */
public class LocationContent extends MessageContent {
    @Override
    public ContentType getContentType() {
        return ContentType.location;
    }
}

package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage's message content types.
 */
public enum ContentType {
    text, image, voice, location, video, file, custom, eventNotification, prompt, unknown
}

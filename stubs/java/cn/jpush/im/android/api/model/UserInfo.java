package cn.jpush.im.android.api.model;

import java.io.File;

/**
 * Stand-in for JMessage's user: a user name and a nickname; no avatar is downloaded.
 */
public class UserInfo {
    private final String userName;
    private final String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public File getAvatarFile() {
        return null;
    }
}

/*
 * Holds one entry of the player's list: id, title, cover, path, favourite state and remark, all
 * set in the constructor. It is Serializable so the list can be kept in the cache. Only the
 * favourite state can change later, and MusicActivity treats "1" as a favourite.
 */
package com.example.cx.psofficialvisitor.music.bean;

import java.io.Serializable;

/**
 * One entry of the music player's list.
 */
public class MusicBean implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String path;
    private String favoriteState;
    private String remark;

    public MusicBean(String id, String title, String cover, String path, String favoriteState, String remark) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.path = path;
        this.favoriteState = favoriteState;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPath() {
        return path;
    }

    public String getFavoriteState() {
        return favoriteState;
    }

    public void setFavoriteState(String favoriteState) {
        this.favoriteState = favoriteState;
    }
}

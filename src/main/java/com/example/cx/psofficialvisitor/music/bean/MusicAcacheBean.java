package com.example.cx.psofficialvisitor.music.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The music list as it is cached for the player.
 */
public class MusicAcacheBean implements Serializable {
    private ArrayList<MusicBean> list;

    public MusicAcacheBean(ArrayList<MusicBean> list) {
        this.list = list;
    }

    public ArrayList<MusicBean> getList() {
        return list;
    }
}

package com.example.cx.psofficialvisitor.bean;

import java.io.Serializable;

/**
 * A shortcut channel and whether it is shown.
 */
public class ChannelType implements Serializable {
    private String name;
    private boolean selected;

    public ChannelType(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}

package com.example.cx.psofficialvisitor.core;

/**
 * An EventBus event: a code telling what happened and the data that goes with it.
 */
public class MessageEventBus {
    private final int code;
    private final Object data;

    public MessageEventBus(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}

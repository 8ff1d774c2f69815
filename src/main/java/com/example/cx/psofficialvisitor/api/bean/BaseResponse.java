package com.example.cx.psofficialvisitor.api.bean;

import java.util.List;

/**
 * The back end's reply: Code 0 with Data, or a non-zero Code with a Message.
 */
public class BaseResponse<T> {
    public int Code;
    public String Message;
    private List<T> Data;

    public int getCode() {
        return Code;
    }

    public List<T> getData() {
        return Data;
    }
}

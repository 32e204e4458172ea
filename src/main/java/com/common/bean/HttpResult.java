package com.common.bean;

/**
 * 接口返回的统一数据结构 {"code": int, "message": String, "data": T}
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public HttpResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

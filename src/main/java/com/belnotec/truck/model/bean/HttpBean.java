package com.belnotec.truck.model.bean;

/**
 * Reply envelope of the backend: status "200" means success, result holds the data and errorMsg
 * the reason of a failure.
 */
public class HttpBean<T> {

    private String status;
    private String errorMsg;
    private T result;

    public String getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResult() {
        return result;
    }
}

/*
 * Wraps a single GrabOrder under the message field, with no logic of its own.
 */
package com.belnotec.truck.model.bean;

public class GrabOrderMessage {

    private GrabOrder message;

    public GrabOrder getMessage() {
        return message;
    }

    public void setMessage(GrabOrder message) {
        this.message = message;
    }
}

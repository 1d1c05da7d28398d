/*
 * Holds the code and message that the response beans here extend, and that callers read to decide
 * success and what to show.
 */
package com.fenvafen.base;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

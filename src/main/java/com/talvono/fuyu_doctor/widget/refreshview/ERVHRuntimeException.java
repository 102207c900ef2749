/*
 * Unchecked exception for the refresh view package; each constructor passes its message and cause
 * unchanged to RuntimeException.
 */
package com.talvono.fuyu_doctor.widget.refreshview;

public class ERVHRuntimeException extends RuntimeException {

    public ERVHRuntimeException() {
        super();
    }

    public ERVHRuntimeException(Throwable cause) {
        super(cause);
    }

    public ERVHRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ERVHRuntimeException(String detailMessage) {
        super(detailMessage);
    }
}

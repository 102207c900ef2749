/*
 * The four phases a refresh header is given in onPositionChange.
 */
package com.talvono.fuyu_doctor.widget.refreshview;

public enum State {
    RESET, PULL,REFRESHING,COMPLETE;
}

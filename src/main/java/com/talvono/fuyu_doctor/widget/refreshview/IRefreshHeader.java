/*
 * Refresh header callbacks: one per State phase, plus pull-position updates.
 */
package com.talvono.fuyu_doctor.widget.refreshview;

public interface IRefreshHeader {
    void pull();
    void refreshing();
    void complete();
    void reset();
    void onPositionChange(float percent, float offset, float headerHeight, boolean dragging, State state);

}

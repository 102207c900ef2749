/*
 * Holds one title's bounds within the navigator plus the horizontal bounds of its content. It can
 * blend two neighbouring entries so indicators follow a scroll smoothly. All values are integer
 * pixels.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model;

import java.util.List;

/**
 * 一个标题在导航器内的位置：整个控件的边界，以及文字（含图标）所占的左右边界。
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int centerX() {
        // Integer division rounds an odd width's centre down. Example: left 10 and right 21 give a
        // centre of 20.
        return left + width() / 2;
    }

    /**
     * 取 position 项与下一项之间按 offset 插值的位置；越界时取最近的一项，列表为空返回 null
     */
    public static PositionData between(List<PositionData> list, int position, float offset) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Both indices are clamped, so at the last title next equals current and the result equals
        // that title; a negative position uses the first entry.
        PositionData current = get(list, position);
        PositionData next = get(list, position + 1);
        // Each call returns a new object and leaves the list entries unchanged.
        PositionData result = new PositionData();
        result.left = lerp(current.left, next.left, offset);
        result.top = lerp(current.top, next.top, offset);
        result.right = lerp(current.right, next.right, offset);
        result.bottom = lerp(current.bottom, next.bottom, offset);
        result.contentLeft = lerp(current.contentLeft, next.contentLeft, offset);
        result.contentRight = lerp(current.contentRight, next.contentRight, offset);
        return result;
    }

    private static PositionData get(List<PositionData> list, int index) {
        return list.get(Math.max(0, Math.min(index, list.size() - 1)));
    }

    private static int lerp(int from, int to, float fraction) {
        // The cast truncates toward zero. Example: from 0 to 100 at fraction 0.5 gives 50, and
        // from 0 to 5 at 0.5 gives 2.
        return (int) (from + (to - from) * fraction);
    }
}

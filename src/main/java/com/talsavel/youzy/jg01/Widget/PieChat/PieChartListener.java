package com.talsavel.youzy.jg01.Widget.PieChat;

/**
 * Receives taps from PieChart, only after its outer animation has reached 360 degrees.
 */
public interface PieChartListener {
    /**
     * 点击中心圆
     */
    void onMiddleCircle();

    /**
     * 点击外环
     *
     * @param type 外环区域序号
     */
    void onOuterCircleArea(int type);
}

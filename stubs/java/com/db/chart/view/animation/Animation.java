// Stand-in for williamchart 2.x's Animation (library not served by any registry): accepted by show(); the stand-in draws without animating.
package com.db.chart.view.animation;

public class Animation {
    public Animation setOverlap(float overlap, int[] order) {
        return this;
    }
}

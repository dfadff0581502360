// Stand-in for williamchart 2.x's BarSet (library not served by any registry): an ordered list of bars.
package com.db.chart.model;

import java.util.ArrayList;
import java.util.List;

public class BarSet {
    private final List<Bar> bars = new ArrayList<>();

    public void addBar(Bar bar) {
        bars.add(bar);
    }

    public List<Bar> getBars() {
        return bars;
    }
}

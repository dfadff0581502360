// Stand-in for MPAndroidChart's ViewPortHandler (library not served by any registry): a type the formatters receive (always null here).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

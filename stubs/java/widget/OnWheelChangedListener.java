// Stand-in for android-wheel's OnWheelChangedListener (kankan.wheel copy in package widget, not served by any registry).
package widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

// Stand-in for android-wheel's WheelViewAdapter (kankan.wheel copy in package widget.adapters, not served by any registry): item count and item text.
package widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}

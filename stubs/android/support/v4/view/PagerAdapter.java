// Stand-in for the Android support library's PagerAdapter (android.support.v4.view.PagerAdapter),
// the base of material-calendarview's month adapter: androidx's PagerAdapter under the old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}

// Stand-in for the Android support library's SparseArrayCompat (android.support.v4.util), which
// material-calendarview 1.4.3 caches days in: androidx's SparseArrayCompat under the old name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}

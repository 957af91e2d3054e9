/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (Collectors): e() is toList().
 */
package b.a.a;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;

import java.util.List;

public class b_2 {
    public static <T> Collector<T, ?, List<T>> e() {
        return Collectors.toList();
    }
}

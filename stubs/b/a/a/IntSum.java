/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (IntStream, as p's mapToInt returns
 * it): G() is sum(), handed on to com.annimon.stream.IntStream.
 */
package b.a.a;

import com.annimon.stream.IntStream;

public class IntSum {
    private final IntStream stream;

    IntSum(IntStream stream) {
        this.stream = stream;
    }

    public int G() {
        return stream.sum();
    }
}

/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (DoubleStream, as p's mapToDouble
 * returns it): H() is sum(), handed on to com.annimon.stream.DoubleStream.
 */
package b.a.a;

import com.annimon.stream.DoubleStream;

public class DoubleSum {
    private final DoubleStream stream;

    DoubleSum(DoubleStream stream) {
        this.stream = stream;
    }

    public double H() {
        return stream.sum();
    }
}

/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (ToDoubleFunction): the app casts its
 * mapToDouble lambdas to it; it is com.annimon.stream's ToDoubleFunction.
 */
package b.a.a.q;

import com.annimon.stream.function.ToDoubleFunction;

public interface s1<T> extends ToDoubleFunction<T> {
}

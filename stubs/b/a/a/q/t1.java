/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (ToIntFunction): the app casts its
 * mapToInt lambdas to it; it is com.annimon.stream's ToIntFunction.
 */
package b.a.a.q;

import com.annimon.stream.function.ToIntFunction;

public interface t1<T> extends ToIntFunction<T> {
}

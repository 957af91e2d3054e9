/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (Predicate): the app casts its
 * filter/anyMatch/noneMatch lambdas to it; it is com.annimon.stream's Predicate.
 */
package b.a.a.q;

import com.annimon.stream.function.Predicate;

public interface z0<T> extends Predicate<T> {
}

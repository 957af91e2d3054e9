/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (Optional): a() is get(), c() is
 * isPresent(); both hand on to com.annimon.stream.Optional.
 */
package b.a.a;

import com.annimon.stream.Optional;

public class j<T> {
    private final Optional<T> optional;

    j(Optional<T> optional) {
        this.optional = optional;
    }

    public T a() {
        return optional.get();
    }

    public boolean c() {
        return optional.isPresent();
    }
}

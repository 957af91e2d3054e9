/*
 * Stand-in for lib.stream.core (ListOptional): isPresent and get, handed on to
 * com.annimon.stream.Optional.
 */
package lib.stream.core;

import com.annimon.stream.Optional;

public class ListOptional<T> {
    private final Optional<T> optional;

    ListOptional(Optional<T> optional) {
        this.optional = optional;
    }

    public boolean isPresent() {
        return optional.isPresent();
    }

    public T get() {
        return optional.get();
    }
}

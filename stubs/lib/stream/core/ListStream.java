/*
 * Stand-in for lib.stream.core (ListStream): of, forEach, filter, mapToDouble and findFirst,
 * handed on to com.annimon.stream.Stream.
 */
package lib.stream.core;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.ToDoubleFunction;

public class ListStream<T> {
    private final Stream<T> stream;

    private ListStream(Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> ListStream<T> of(Iterable<? extends T> iterable) {
        return new ListStream<>(Stream.<T>of(iterable));
    }

    public void forEach(Consumer<? super T> action) {
        stream.forEach(action);
    }

    public ListStream<T> filter(Predicate<? super T> predicate) {
        return new ListStream<>(stream.filter(predicate));
    }

    public DoubleStream mapToDouble(ToDoubleFunction<? super T> mapper) {
        return stream.mapToDouble(mapper);
    }

    public ListOptional<T> findFirst() {
        return new ListOptional<>(stream.findFirst());
    }
}

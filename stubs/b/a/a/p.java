/*
 * Stand-in for the obfuscated copy of Lightweight-Stream-API (Stream): each member hands on to
 * com.annimon.stream.Stream. Static a = of; a(Consumer) = forEach; a(t1) = mapToInt;
 * a(s1) = mapToDouble; a(Collector) = collect; d = filter; b(z0) = anyMatch; f = noneMatch;
 * i = map; b() = distinct; j() = sorted; c() = findFirst; G() = toList.
 * mapToInt/mapToDouble take varargs so that they are only tried after forEach: the app's
 * forEach lambdas are implicitly typed and would otherwise be ambiguous; its mapToInt and
 * mapToDouble lambdas are cast to t1/s1, which forEach does not accept.
 */
package b.a.a;

import b.a.a.q.s1;
import b.a.a.q.t1;
import b.a.a.q.z0;

import com.annimon.stream.Collector;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import java.util.List;
import java.util.Map;

public class p<T> {
    private final Stream<T> stream;

    private p(Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> p<T> a(Iterable<? extends T> iterable) {
        return new p<>(Stream.<T>of(iterable));
    }

    public static <K, V> p<Map.Entry<K, V>> a(Map<K, V> map) {
        return new p<>(Stream.of(map));
    }

    public void a(Consumer<? super T> action) {
        stream.forEach(action);
    }

    @SafeVarargs
    public final IntSum a(t1<? super T>... mapper) {
        return new IntSum(stream.mapToInt(mapper[0]));
    }

    @SafeVarargs
    public final DoubleSum a(s1<? super T>... mapper) {
        return new DoubleSum(stream.mapToDouble(mapper[0]));
    }

    public <R, A> R a(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    public p<T> d(z0<? super T> predicate) {
        return new p<>(stream.filter(predicate));
    }

    public boolean b(z0<? super T> predicate) {
        return stream.anyMatch(predicate);
    }

    public boolean f(z0<? super T> predicate) {
        return stream.noneMatch(predicate);
    }

    public <R> p<R> i(Function<? super T, ? extends R> mapper) {
        return new p<>(stream.map(mapper));
    }

    public p<T> b() {
        return new p<>(stream.distinct());
    }

    public p<T> j() {
        return new p<>(stream.sorted());
    }

    public j<T> c() {
        return new j<>(stream.findFirst());
    }

    public List<T> G() {
        return stream.toList();
    }
}

package reactive;

/** A function of five stream values: RxJava's Function5, whose apply runs combine. */
public interface Combiner5<T1, T2, T3, T4, T5, R> extends io.reactivex.functions.Function5<T1, T2, T3, T4, T5, R> {

    R combine(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) throws Exception {
        return combine(t1, t2, t3, t4, t5);
    }
}

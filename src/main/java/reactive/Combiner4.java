package reactive;

/** A function of four stream values: RxJava's Function4, whose apply runs buildPlayerInfo. */
public interface Combiner4<T1, T2, T3, T4, R> extends io.reactivex.functions.Function4<T1, T2, T3, T4, R> {

    R buildPlayerInfo(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception {
        return buildPlayerInfo(t1, t2, t3, t4);
    }
}

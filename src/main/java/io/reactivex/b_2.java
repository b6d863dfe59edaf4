package io.reactivex;

/**
 * RxJava's SingleOnSubscribe under the name that the compiled code uses: subscribe hands the
 * emitter to a.
 */
public interface b_2<T> extends SingleOnSubscribe<T> {

    void a(SingleEmitter<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        a(emitter);
    }
}

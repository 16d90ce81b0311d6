/*
 * Hands out one shared RxTransformer typed for whatever element type the caller needs.
 */
package com.norrato.net.rx;

import rx.Observable;

public class RxTransformers {

    private static final RxTransformer TRANSFORMER = new RxTransformer();

    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> getTransformer(){
        // The cast is unchecked and passes at runtime because generic types are erased.
        return (Observable.Transformer<T, T>) TRANSFORMER;
    }

}

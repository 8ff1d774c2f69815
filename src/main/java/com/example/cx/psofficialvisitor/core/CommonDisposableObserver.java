/*
 * Makes onComplete do nothing, so subclasses implement only onNext and onError.
 */
package com.example.cx.psofficialvisitor.core;

import io.reactivex.observers.DisposableObserver;

public abstract class CommonDisposableObserver<T> extends DisposableObserver<T> {
    @Override
    public void onComplete() {
    }
}

package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/*
 * The Retrofit interfaces declare their calls with these names; they are RxJava's own types, which
 * the RxJava 3 call adapter of AppComponent's Retrofit builds.
 */
typealias ApiCall<T> = Single<T>
typealias ApiCall2<T> = Single<T>
typealias ApiSingle<T> = Single<T>
typealias ReactiveCall<T> = Flowable<T>
typealias ApiObservable<T> = Observable<T>

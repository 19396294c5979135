package v2;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread changes of the minus-one requests.
 */
public final class ThreadSchedulers {

    private ThreadSchedulers() {
    }

    /** Works on the I/O pool and answers on the main thread. */
    public static <T> SingleTransformer<T, T> main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's OnCompressListener: told on the main thread when compression starts, and
 * with the compressed file or the failure when it ends.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

// Stand-in for Tiny (com.zxy.tiny), which no registry serves: told, on the main thread, whether a compression
// worked and where its output file is.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}

// Stand-in for the maker's video editor library (com.stark.ve, not served): an edit's progress
// (0 to 100) and result, on the main thread.
package com.stark.ve.core;

public interface IEditorListener {
    void onProgress(int progress);

    void onFailed(String errMsg);

    void onSuccess(String outPath);
}

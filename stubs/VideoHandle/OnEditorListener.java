// Stand-in for the EpMedia editor's listener (VideoHandle, not served from Maven Central).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * progress runs from 0 to 1.
     */
    void onProgress(float progress);
}

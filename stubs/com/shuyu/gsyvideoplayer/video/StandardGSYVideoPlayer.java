// Stand-in for GSYVideoPlayer's standard player (not served): a plain VideoView with a back
// button, a title and a fullscreen button, built in code; a tap pauses or resumes when touch is on.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final TextView mBack, mTitle, mFullscreen;
    private String mUrl;
    private VideoAllCallBack mCallBack;
    private boolean mTouch, mPaused;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        mBack = label(bar, "返回", GONE);
        mTitle = label(bar, null, GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreen = label(this, "全屏", VISIBLE);
        mFullscreen.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mCallBack != null) mCallBack.onPlayError(mUrl);
            return true;
        });
        setOnClickListener(v -> {
            if (!mTouch) return;
            if (mVideoView.isPlaying()) mVideoView.pause();
            else mVideoView.start();
        });
    }

    private TextView label(ViewGroup parent, String text, int visibility) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setVisibility(visibility);
        view.setTextColor(Color.WHITE);
        view.setPadding(30, 30, 30, 30);
        parent.addView(view);
        return view;
    }

    /**
     * cacheWithPlay is ignored in this stub, unlike GSYVideoPlayer, which caches the video while
     * it plays when this flag is true.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle.setText(title);
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public View getBackButton() {
        return mBack;
    }

    public View getFullscreenButton() {
        return mFullscreen;
    }

    public void setIsTouchWiget(boolean touch) {
        mTouch = touch;
    }

    /**
     * In this stub only onPlayError is ever called on this callback, unlike GSYVideoPlayer, which
     * also reports events such as onPrepared and onAutoComplete.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.current = this;
        mVideoView.setVideoPath(mUrl);
        mVideoView.start();
    }

    public void onVideoPause() {
        mPaused = mVideoView.isPlaying();
        mVideoView.pause();
    }

    public void onVideoResume() {
        if (mPaused) mVideoView.start();
        mPaused = false;
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}

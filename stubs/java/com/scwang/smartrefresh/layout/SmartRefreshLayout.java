package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library, which cannot be had here: holds one content view
 * (its only child in the layout). Pulling the content down from its top starts a refresh, pulling
 * it up from its end starts a load-more (while enabled); autoRefresh and autoLoadMore start the
 * same. A line of text shows in the gap until the screen calls finishRefresh or finishLoadMore,
 * and no new pull starts before then.
 */
public class SmartRefreshLayout extends FrameLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int lineHeight = (int) (50 * getResources().getDisplayMetrics().density);
    private View content;
    private TextView header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true, refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = addLine("正在刷新...", Gravity.TOP);
        footer = addLine("正在加载...", Gravity.BOTTOM);
    }

    private TextView addLine(String text, int gravity) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setGravity(Gravity.CENTER);
        line.setVisibility(INVISIBLE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight, gravity));
        return line;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh as a pull would; false when one is already under way. */
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        open(header, lineHeight);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull would; false while load-more is off or one is under way. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        open(footer, -lineHeight);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Ends the refresh after the given milliseconds. */
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            close(header);
        }, delayed);
    }

    /** Ends the load-more after the given milliseconds. */
    public void finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            close(footer);
        }, delayed);
    }

    private void open(TextView line, int offset) {
        line.setVisibility(VISIBLE);
        content.setTranslationY(offset);
    }

    private void close(TextView line) {
        line.setVisibility(INVISIBLE);
        content.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half its pace; up only while load-more is on.
                if (!refreshing && !loading && (dy > 0 || enableLoadMore)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && !loading) {
                    float pulled = content.getTranslationY();
                    content.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= lineHeight) {
                        autoRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled <= -lineHeight) {
                        autoLoadMore();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

// Stand-in for the AlphabetIndex fast-scroll list (fastscroll.app.fastscrollalphabetindex, not served): a
// RecyclerView that draws its SectionIndexer adapter's sections down the right edge and scrolls to the one touched.
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    /** Letter size in sp. */
    public int setIndexTextSize = 12;
    /** Least width of the bar, margin around it and padding beside its letters, in dp. */
    public float mIndexbarWidth = 20;
    public float mIndexbarMargin = 5;
    public int mPreviewPadding = 5;

    private int barColor = Color.BLACK;
    private int textColor = Color.WHITE;
    private int cornerRadius = 5;
    private float transparentValue = 0.6f;
    private boolean highlightText;
    private int touchedSection = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphabetIndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexBarColor(int colorRes) {
        barColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        transparentValue = value;
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightText = visible;
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections == null ? new Object[0] : sections;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private RectF bar(Object[] sections) {
        paint.setTextSize(setIndexTextSize * getResources().getDisplayMetrics().scaledDensity);
        float width = dp(mIndexbarWidth);
        for (Object section : sections) {
            width = Math.max(width, paint.measureText(String.valueOf(section)) + 2 * dp(mPreviewPadding));
        }
        float margin = dp(mIndexbarMargin);
        return new RectF(getWidth() - margin - width, margin, getWidth() - margin, getHeight() - margin);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        RectF bar = bar(sections);
        paint.setColor(barColor);
        paint.setAlpha((int) (255 * transparentValue));
        canvas.drawRoundRect(bar, dp(cornerRadius), dp(cornerRadius), paint);
        float step = bar.height() / sections.length;
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sections.length; i++) {
            // Only the touched section's letter turns bold; no enlarged preview of it is drawn
            // over the list, as the library's preview does.
            paint.setTypeface(highlightText && i == touchedSection ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + step * i + (step + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (touchedSection >= 0 || event.getAction() == MotionEvent.ACTION_DOWN && inBar(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchedSection < 0 && !(event.getAction() == MotionEvent.ACTION_DOWN && inBar(event))) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedSection = -1;
        } else {
            Object[] sections = sections();
            RectF bar = bar(sections);
            touchedSection = Math.max(0, Math.min(sections.length - 1, (int) ((event.getY() - bar.top) / bar.height() * sections.length)));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(touchedSection);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
        }
        invalidate();
        return true;
    }

    private boolean inBar(MotionEvent event) {
        Object[] sections = sections();
        return sections.length > 0 && bar(sections).contains(event.getX(), event.getY());
    }
}

// Stand-in for BookFlipPageTransformer (com.wajahatkarim3.easyflipviewpager), which Maven Central
// does not serve.
package com.wajahatkarim3.easyflipviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns pages like a book's: the page leaving to the left swings about its left edge and may
 * shrink, while the page coming next waits in place beneath it. Pages fully off screen are hidden.
 * Meant for reverse drawing order, so the turning page is drawn on top.
 */
public class BookFlipPageTransformer implements ViewPager.PageTransformer {

    private boolean enableScale;
    private float scaleAmountPercent;

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    public void setScaleAmountPercent(float scaleAmountPercent) {
        this.scaleAmountPercent = scaleAmountPercent;
    }

    @Override
    public void transformPage(View page, float position) {
        boolean onScreen = position > -1 && position < 1;
        boolean turning = position < 0 && onScreen;
        float scale = turning && enableScale ? 1 + position * scaleAmountPercent / 100 : 1;

        page.setAlpha(onScreen ? 1 : 0);
        // Cancels the pager's sideways slide, so each page turns or waits where it stands.
        page.setTranslationX(onScreen ? -position * page.getWidth() : 0);
        page.setCameraDistance(8000 * page.getResources().getDisplayMetrics().density);
        page.setPivotX(0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(turning ? 90 * position : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

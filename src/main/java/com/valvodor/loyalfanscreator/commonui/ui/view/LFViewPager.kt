/*
 * Wraps ViewPager so that swiping can be turned off at runtime, and so that an
 * IllegalArgumentException from its touch handling is logged rather than propagated.
 */
package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import unnamed.AppLogger

class LFViewPager: ViewPager {

	/**
	 * Starts true, so the pager behaves normally until setPagingEnabled(false) is called.
	 */
	private var pagingEnabled: Boolean = true;

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// When disabled, the pager neither intercepts nor consumes touches, so drags never change
		// the page.
		return if(this.pagingEnabled) {
			try {
				super.onInterceptTouchEvent(ev);
			} catch (ex: IllegalArgumentException) {
				// The failed gesture is logged and reported as not handled.
				AppLogger.logError(ex);
				false;
			}
		} else {
			false;
		};
	}

	override fun onTouchEvent(ev: MotionEvent?): Boolean {
		return if(this.pagingEnabled) {
			try {
				super.onTouchEvent(ev)
			} catch (ex: IllegalArgumentException) {
				AppLogger.logError(ex);
				false;
			}
		} else {
			false;
		};
	}

	fun setPagingEnabled(enable: Boolean) {
		this.pagingEnabled = enable
	}

}

/*
 * Robolectric tests of ExpandableTextViewNew inside a 300 px wide parent. Long text collapses to
 * one line ending in a "… Read more" label, clicking the label's ClickSpan expands it to the full
 * text with "Read less", and new text starts collapsed again. Native graphics mode gives real text
 * measurement, so line fitting and measureText reflect actual glyph widths. Each helper advances
 * the main looper so work the view posts runs before the text is read.
 */
package com.valvodor.expandabletextview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.widget.FrameLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ClickSpan

// The library's view needs none of the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandableTextViewNewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val full = "A message that is much too long to fit on the one line of this narrow view"

    /** A 300 px wide text view in its parent, as the reply preview's layout holds it. */
    private fun textView(): ExpandableTextViewNew {
        // Setting the content and idling lays the parent out first, so the view has its 300 px
        // width before any text arrives.
        val parent = FrameLayout(activity)
        val view = ExpandableTextViewNew(activity, null)
        parent.addView(view, FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT))
        activity.setContentView(parent, FrameLayout.LayoutParams(300, 2000))
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun ExpandableTextViewNew.show(text: String) {
        setExpandableText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * single() fails unless exactly one ClickSpan is in the text, so each state must show exactly
     * one label.
     */
    private fun ExpandableTextViewNew.clickLabel() {
        (text as Spanned).getSpans(0, text.length, ClickSpan::class.java).single().onClick(this)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun longTextCollapsesToOneLineWithReadMoreAndExpandsToAll() {
        val view = textView()
        view.show(full)

        val collapsed = view.text.toString()
        assertTrue(collapsed, collapsed.endsWith("… Read more"))
        val shown = collapsed.removeSuffix("… Read more")
        // The visible part must be a non-empty, strictly shorter prefix of the full text, and the
        // whole collapsed line must fit in the view's width.
        assertTrue(shown, shown.isNotEmpty() && full.startsWith(shown) && shown.length < full.length)
        assertTrue(view.paint.measureText(collapsed) <= view.width)

        view.clickLabel()
        assertEquals("$full Read less", view.text.toString())

        view.clickLabel()
        // Collapsing again yields the same string as the first collapse.
        assertEquals(collapsed, view.text.toString())
    }

    @Test
    fun oneLineTextStaysPlainAndNewTextStartsCollapsed() {
        val view = textView()
        view.show("Hi")
        assertEquals("Hi", view.text.toString())

        view.show(full)
        view.clickLabel()
        // The previous text was left expanded; the new text must not inherit that state.
        view.show("$full again")
        assertTrue(view.text.toString().endsWith("… Read more"))
    }
}

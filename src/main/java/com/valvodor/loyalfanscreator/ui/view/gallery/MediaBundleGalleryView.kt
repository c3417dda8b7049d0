/*
 * A RelativeLayout that shows media items as a fanned card stack inside binding.dateLabelView, and
 * sets the message date, status icon and expiration labels. The selected item sits upright and
 * full size at galleryStartPosition, and up to visibleRange neighbours on each side are offset,
 * rotated and shrunk one step for each position of distance. setItems builds the first stack, and
 * while a finger drags, onTouchEvent moves the front card and reorders the children's drawing
 * order. On release or cancel, settleSelection may move selectedIndex by one, then layoutItems
 * animates the views, adding or removing them by tag (the item id).
 */
package com.valvodor.loyalfanscreator.ui.view.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.valvodor.loyalfanscreator.R

import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.MediaBundleGalleryBinding
import unnamed.GalleryItemData
import unnamed.MediaBundleGalleryItemView
import unnamed.ViewUtils2

class MediaBundleGalleryView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet, 0) {

    /**
     * Assigned in init once the layout is inflated, so every method may use it after construction.
     */
    private val binding: MediaBundleGalleryBinding

    /**
     * The list order defines selectedIndex, and each item's id becomes the tag of its view, which
     * is how views are looked up later.
     */
    private val items = mutableListOf<GalleryItemData>()
    private val galleryWidth = resources.getDimensionPixelSize(R.dimen.gallery_width)
    private val galleryItemWidth = resources.getDimensionPixelSize(R.dimen.gallery_item_width)
    private val galleryItemHeight = resources.getDimensionPixelSize(R.dimen.gallery_item_height)
    /**
     * galleryStartPosition is both the resting x of the front card and the drag distance, in
     * pixels, that switches to a neighbour.
     */
    private val galleryTopPosition = resources.getDimensionPixelSize(R.dimen.gallery_top_position).toFloat()
    private val galleryStartPosition = resources.getDimensionPixelSize(R.dimen.gallery_start_position).toFloat()
    /**
     * Per-step values: a card two places right of the selection gets x = start + 100, rotation 6
     * and scale 0.8.
     */
    private val scaleStep = 0.1f
    private val rotationStep = 3f
    private val offsetStep = 50f
    private val rotationByFactor = 0.1f
    private val visibleRange = 2

    /**
     * Touch state for one gesture; it is set on ACTION_DOWN and reset to zero on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var touchX: Float = 0.toFloat()
    private var touchDownX: Float = 0.toFloat()
    private var touchDownTime = 0L

    /** The medium in front (swipes move it; the message's gallery button opens the gallery on it). */
    var selectedIndex = 0
        private set

    /**
     * Called with selectedIndex when the user taps the gallery or one of the side click targets.
     */
    var itemGalleryListener: ((Int) -> Unit)? = null
    /**
     * Receives true on touch down if there is more than one item to swipe, and false when the
     * gesture ends.
     */
    var itemGalleryScrollStateChanged: ((Boolean) -> Unit)? = null

    init {
        // Inflated without attaching, then added explicitly, so the root becomes a child of this
        // layout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_media_bundle_gallery, this, false)
        addView(view)
        binding = bindViews(view)
    }

    private fun bindViews(rootView: View): MediaBundleGalleryBinding {
        val binding = MediaBundleGalleryBinding.bind(rootView)

        binding.minusView.setOnClickListener {
            // If the touch went down left of the card's start, the selected item is reported;
            // otherwise the gesture is settled instead.
            if (touchDownX < galleryStartPosition) {
                itemGalleryListener?.invoke(selectedIndex)
            } else {
                settleSelection()
            }
        }

        binding.timeView.setOnClickListener {
            // Mirrors the minusView check for a touch that went down right of the card's right
            // edge.
            if (touchDownX > galleryStartPosition + galleryItemWidth) {
                itemGalleryListener?.invoke(selectedIndex)
            } else {
                settleSelection()
            }
        }

        return binding
    }

    /**
     * Resets to the first item and creates views only for it and its next visibleRange items.
     * Example: with 5 items, max = 3, so views 0, 1 and 2 are created. An empty list leaves no
     * views.
     */
    fun setItems(galleryItems: List<GalleryItemData>) {
        selectedIndex = 0

        binding.dateLabelView.removeAllViews()
        items.clear()
        items.addAll(galleryItems)

        if (items.isNotEmpty()) {
            val gi = items[selectedIndex]

            val selectedView = createItemView(selectedIndex, gi.id)
            binding.dateLabelView.addView(selectedView)
            selectedView.setMediaItem(gi)

            val max = if (items.size > visibleRange + 1) visibleRange + 1 else items.size
            for (i in 1 until max) {
                val ci = items[i]
                val childView = createItemView(i, ci.id)
                // Inserting each follower at index 0 puts farther items lower in the drawing
                // order, giving the child order 2, 1, 0 with 0 on top.
                binding.dateLabelView.addView(childView, 0)
                childView.setMediaItem(ci)
            }
        }
    }

    fun bringCurrentToFront() {
        // Uses items[selectedIndex], so the list must not be empty.
        val selected = findViewWithTag<MediaBundleGalleryItemView>(items[selectedIndex].id)
        // The count is taken before removal, so re-adding at index - 1 puts the view last, where
        // it is drawn on top.
        val index = binding.dateLabelView.childCount

        binding.dateLabelView.removeView(selected)
        binding.dateLabelView.addView(selected, index - 1)
    }

    fun createItemView(index: Int, itemId: String): MediaBundleGalleryItemView {
        val context = context
        val v = MediaBundleGalleryItemView(context, null, 0)
        v.bindViews(context)
        v.bindViews(context)
        v.layoutParams = LayoutParams(galleryItemWidth, galleryItemHeight)
        v.tag = itemId

        // The distance from the selection is clamped to plus or minus visibleRange. Example: with
        // selection 0 and index 4, the relative index becomes 2, giving x = start + 100, rotation
        // 6 and scale 1 - 0.2 = 0.8.
        var relativeIndex = index - selectedIndex
        if (relativeIndex > visibleRange) {
            relativeIndex = visibleRange
        } else if (relativeIndex < -visibleRange) {
            relativeIndex = -visibleRange
        }

        val xOffset = if (index == selectedIndex) 0f else relativeIndex * offsetStep
        v.x = galleryStartPosition + xOffset
        v.y = galleryTopPosition
        v.rotation = if (index == selectedIndex) 0f else rotationStep * relativeIndex
        val absDistance = if (Math.abs(selectedIndex - index) > visibleRange) visibleRange else Math.abs(selectedIndex - index)
        val absDistanceDeductor = absDistance * scaleStep
        v.scaleX = if (index == selectedIndex) 1f else 1f - absDistanceDeductor
        v.scaleY = if (index == selectedIndex) 1f else 1f - absDistanceDeductor

        return v
    }

    fun layoutItems(itemCount: Int) {
        // The visible window is selectedIndex plus or minus visibleRange, clipped to the list
        // bounds. Views outside it are removed, views inside are animated, and missing ones are
        // created at the bottom.
        var startLayoutIndex = selectedIndex - visibleRange
        if (startLayoutIndex < 0) {
            startLayoutIndex = 0
        }

        // Remove children within selectedIndex - visible area
        for (i in 0 until startLayoutIndex) {
            val item = items[i]
            // The lookup can return null when a view was never created or was removed earlier.
            val v = findViewWithTag<MediaBundleGalleryItemView>(item.id)
            if (v != null) {
                binding.dateLabelView.removeView(v)
            }
        }

        // Left area behind selected but at minimum visibility
        for (i in startLayoutIndex until selectedIndex) {
            val item = items[i]
            val v = findViewWithTag<MediaBundleGalleryItemView>(item.id)
            if (v != null) {
                // This is the left side, so the distance is positive and the rotation negative.
                // Example: selection 3, i = 2 gives rot -3, scale 0.9 and target x = start - 50.
                // xBy uses the difference from the current x, so the card lands on the absolute
                // target.
                val absRelativeIndex = selectedIndex - i
                val absFinalIndex = if (absRelativeIndex > visibleRange) visibleRange else absRelativeIndex

                var relativeIndex = i - selectedIndex
                if (relativeIndex < -visibleRange) {
                    relativeIndex = -visibleRange
                }

                val rot = -rotationStep * absFinalIndex
                val sca = 1 - scaleStep * absFinalIndex
                val xOffset = galleryStartPosition + relativeIndex * offsetStep - v.x
                v.animate().xBy(xOffset).rotation(rot).scaleX(sca).scaleY(sca).setDuration(100).start()
            } else {
                val cv = createItemView(i, item.id)
                // A newly created view is inserted at index 0, under every existing card.
                binding.dateLabelView.addView(cv, 0)
                cv.setMediaItem(item)
            }
        }

        // Right area behind selected but at minimum visibility
        var endLayoutIndex = selectedIndex + visibleRange
        if (endLayoutIndex > itemCount - 1) {
            endLayoutIndex = itemCount - 1
        }

        // Walks down from the last item, removing views beyond the right edge of the window.
        for (i in itemCount - 1 downTo endLayoutIndex + 1) {
            val item = items[i]
            val v = findViewWithTag<MediaBundleGalleryItemView>(item.id)
            if (v != null) {
                binding.dateLabelView.removeView(v)
            }
        }

        for (i in endLayoutIndex downTo selectedIndex + 1) {
            val item = items[i]
            val v = findViewWithTag<MediaBundleGalleryItemView>(item.id)
            if (v != null) {
                // On the right side this difference is negative, so rot becomes positive. Example:
                // i = selection + 2 gives absFinalIndex -2, rot 6, scale 0.8 and x = start + 100.
                val absRelativeIndex = selectedIndex - i

                var relativeIndex = i - selectedIndex
                if (relativeIndex > visibleRange) {
                    relativeIndex = visibleRange
                }
                val absFinalIndex = if (absRelativeIndex < -visibleRange) -visibleRange else absRelativeIndex

                val rot = -rotationStep * absFinalIndex
                val sca = 1 - Math.abs(absFinalIndex) * scaleStep
                val xOffset = galleryStartPosition + relativeIndex * offsetStep - v.x
                v.animate().xBy(xOffset).rotation(rot).scaleX(sca).scaleY(sca).setDuration(100).start()
            } else {
                val cv = createItemView(i, item.id)
                binding.dateLabelView.addView(cv, 0)
                cv.setMediaItem(item)
            }
        }

        val selectedView = findViewWithTag<MediaBundleGalleryItemView>(items[selectedIndex].id)
        // The front card returns to the start, upright and at full size, which also undoes any
        // drag offset from ACTION_MOVE.
        selectedView?.animate()?.xBy(galleryStartPosition - selectedView.x)?.rotation(0f)?.scaleX(1f)?.scaleY(1f)?.setDuration(100)?.start()
    }

    fun settleSelection() {
        // A negative value means the finger moved right, which selects the previous item; a
        // positive value selects the next. Example: with start 40 px, a drag from 200 to 150 gives
        // 50 > 40, so selectedIndex++ unless it is already the last.
        val relativeScrollDistance = touchDownX - touchX
        val itemCount = items.size

        if (relativeScrollDistance < -galleryStartPosition) {
            if (selectedIndex > 0) {
                selectedIndex--
            }
        } else if (relativeScrollDistance > galleryStartPosition) {
            if (selectedIndex < itemCount - 1) {
                selectedIndex++
            }
        }

        // Runs even when the index is unchanged, so a short drag snaps the cards back into place.
        layoutItems(itemCount)
    }

    fun setExpirationText(dateText: String?, isExpanded: Boolean) {
        // The label is hidden when the text is null or empty.
        ViewUtils2.setVisible(binding.contentView, !dateText.isNullOrEmpty())
        binding.contentView.text = dateText
        // Bias is 0 when expanded and 1 otherwise; setMessageInfo uses the opposite mapping.
        val expanded = if (isExpanded) 0f else 1f

        val params = binding.contentView.layoutParams as ConstraintLayout.LayoutParams
        // The layout params are reassigned only when the bias changes, which avoids a layout
        // request when nothing changed.
        if (expanded == params.horizontalBias) return
        params.horizontalBias = expanded
        binding.contentView.layoutParams = params
    }

    fun setMessageInfo(dateText: String?, isExpanded: Boolean, isMe: Boolean, status: Boolean?) {
        ViewUtils2.setVisible(binding.secondaryView, !dateText.isNullOrEmpty())
        binding.pickerView.text = dateText

        ViewUtils2.setVisible(binding.cancelView, isMe)

        // A null status shows the sending icon, false shows sent and true shows seen.
        val iconId = if (status == null) {
            R.drawable.ic_message_sending_symbol
        } else {
            if (!status) {
                R.drawable.ic_message_sent_symbol
            } else {
                R.drawable.ic_message_seen_symbol
            }
        }
        binding.cancelView.setImageResource(iconId)

        val expanded = if (isExpanded) 1f else 0f

        val params = binding.secondaryView.layoutParams as ConstraintLayout.LayoutParams
        if (expanded == params.horizontalBias) return
        params.horizontalBias = expanded
        binding.secondaryView.layoutParams = params
    }

    /**
     * This layout never takes events away from its children; it handles only touches that reach
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = ev.x
                touchDownX = touchX
                touchDownTime = System.currentTimeMillis()

                itemGalleryScrollStateChanged?.invoke(items.size > 1)
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is measured from the previous event, not from the down point, so each
                // move adds to the card's position.
                val deltaX = ev.x - touchX
                touchX = ev.x

                // A single item is not dragged, but the event is still consumed.
                if (items.size == 1) {
                    return true
                }

                val duration = 0

                // The card shrinks with the total drag. Example: galleryWidth 300 and a 60 px drag
                // give scale 0.8. A zero duration applies the change at once, and rotationBy adds
                // to the rotation on each move.
                val scale = 1f - Math.abs(touchDownX - touchX) / galleryWidth
                findViewWithTag<MediaBundleGalleryItemView>(items[selectedIndex].id)
                    ?.animate()
                    ?.xBy(deltaX)
                    ?.rotationBy(deltaX * rotationByFactor)
                    ?.scaleX(scale)?.scaleY(scale)
                    ?.setDuration(duration.toLong())
                    ?.start()

                val relativeScrollDistance = touchDownX - touchX
                val itemCount = items.size
                val leftView = if (selectedIndex > 0) findViewWithTag<MediaBundleGalleryItemView>(items[selectedIndex - 1].id) else null
                val rightView = if (selectedIndex < itemCount - 1) findViewWithTag<MediaBundleGalleryItemView>(items[selectedIndex + 1].id) else null
                val selectedView = findViewWithTag<MediaBundleGalleryItemView>(items[selectedIndex].id)

                // Captured before any removal, so the later insert indices refer to the original
                // child count.
                val childCount = binding.dateLabelView.childCount

                // For a rightward drag the previous card is lifted to just under the front card.
                // Past the threshold, the selected card drops one place and the neighbour is added
                // last, so it is drawn on top.
                if (relativeScrollDistance < 0) {
                    if (leftView != null) {
                        binding.dateLabelView.removeView(leftView)
                    }
                    if (Math.abs(relativeScrollDistance) < galleryStartPosition) {
                        leftView?.let { binding.dateLabelView.addView(it, childCount - 2) }
                    } else {
                        leftView?.let {
                            binding.dateLabelView.removeView(selectedView)
                            binding.dateLabelView.addView(selectedView, childCount - 2)

                            binding.dateLabelView.addView(it, childCount - 1)
                        }
                    }
                } else if (relativeScrollDistance > 0) {
                    // The same reordering happens for a leftward drag, using the next card.
                    if (rightView != null) {
                        binding.dateLabelView.removeView(rightView)
                    }
                    if (Math.abs(relativeScrollDistance) < galleryStartPosition) {
                        rightView?.let { binding.dateLabelView.addView(it, childCount - 2) }
                    } else {
                        rightView?.let {
                            binding.dateLabelView.removeView(selectedView)
                            binding.dateLabelView.addView(selectedView, childCount - 2)

                            binding.dateLabelView.addView(it, childCount - 1)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                settleSelection()
                // It counts as a tap only if the touch was released within 150 ms and moved less
                // than 5 px. It reports the index after settling.
                if (System.currentTimeMillis() - touchDownTime < 150 && Math.abs(touchDownX - touchX) < 5) {
                    itemGalleryListener?.invoke(selectedIndex)
                }

                touchX = 0f
                touchDownX = 0f
                touchDownTime = 0L

                itemGalleryScrollStateChanged?.invoke(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel settles the same way as release but never reports a tap.
                touchDownTime = 0L
                settleSelection()

                touchX = 0f
                touchDownX = 0f

                itemGalleryScrollStateChanged?.invoke(false)
            }
        }
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this view.
        return true
    }
}

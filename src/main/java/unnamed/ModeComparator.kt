package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageMedia
import com.valvodor.loyalfanscreator.data.model.response.UsuallyOnlineStats
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.valvodor.loyalfanscreator.userlib.model.User

/**
 * Behaviour is chosen by kind, and each kind casts both arguments to its own type. A mismatched
 * argument throws ClassCastException.
 */
class ModeComparator : Comparator<Any?> {
  private val kind: Int

  constructor(kind: Int) {
    this.kind = kind
  }

  // Kinds of other merged classes commented out below (their only creators are library copies, or none):
  // copies of Compose's focus ordering (0) and bounds/layout-node orderings (1-4, 18), RecyclerView's
  // prefetch-task order (21), an int-array, range, string-suffix, view, indexed-entry and press-state
  // ordering (5-8, 17, 19, 25).
  override fun compare(a: Any?, b: Any?): Int {
    when (this.kind) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
      0 -> {
        val left = a as FocusKey
        val right = b as FocusKey
        // Focused and attached items sort before the rest. Two items that are both not focused and
        // attached compare equal.
        if (FocusHelpers.isFocusedAndAttached(left) && FocusHelpers.isFocusedAndAttached(right)) {
          val leftNode = DelegatableNodeUtils.layoutNodeOf(left)
          val rightNode = DelegatableNodeUtils.layoutNodeOf(right)

          if (leftNode != rightNode) {
            // Build root-to-node chains and order by the first ancestors that differ.
            val leftChain = ArrayList<LayoutTreeNode>()

            var currentLeft: LayoutTreeNode? = leftNode
            while (currentLeft != null) {
              // Inserting at index 0 puts the root first, so equal indices in both chains hold
              // nodes at equal distance from their roots.
              leftChain.add(0, currentLeft)
              currentLeft = currentLeft.parent
            }

            val rightChain = ArrayList<LayoutTreeNode>()

            var currentRight: LayoutTreeNode? = rightNode
            while (currentRight != null) {
              rightChain.add(0, currentRight)
              currentRight = currentRight.parent
            }

            // This is the last index both chains have. For example, chains of length 3 and 5 give
            // 2.
            val maxCommonIndex = minOf(leftChain.size - 1, rightChain.size - 1)

            if (maxCommonIndex >= 0) {
              var index = 0
              while (true) {
                // The result comes from the depths of the first pair of ancestors that differ.
                if (leftChain[index] != rightChain[index]) {
                  return leftChain[index].depth.compareTo(rightChain[index].depth)
                }

                if (index == maxCommonIndex) {
                  break
                }

                index++
              }
            }

            // This is reached only when one chain is a prefix of the other, that is, one node is
            // an ancestor of the other.
            ErrorReporter2.illegalState("Could not find a common ancestor between the two FocusModifiers.")
          }

          // Items on the same layout node compare equal.
          return 0
        }

        if (FocusHelpers.isFocusedAndAttached(left)) {
          return -1
        }

        return if (FocusHelpers.isFocusedAndAttached(right)) 1 else 0
      }

      1 -> {
        val aBounds = (a as Bounded).bounds()
        val bBounds = (b as Bounded).bounds()

        // Compares left, then top, then bottom, then right, all ascending.
        var result = aBounds.left.compareTo(bBounds.left)
        if (result == 0) {
          result = aBounds.top.compareTo(bBounds.top)
          if (result == 0) {
            result = aBounds.bottom.compareTo(bBounds.bottom)
            if (result == 0) {
              result = aBounds.right.compareTo(bBounds.right)
            }
          }
        }
        return result
      }

      2 -> {
        val left = a as LayoutTreeNode
        val right = b as LayoutTreeNode
        // Sorts by order in descending order. Ties fall back to hashCode, so distinct nodes with
        // equal hashes compare equal.
        val result = right.order.compareTo(left.order)
        return if (result != 0) result else left.hashCode().compareTo(right.hashCode())
      }

      3 -> {
        val aBounds = (a as Bounded).bounds()
        val bBounds = (b as Bounded).bounds()

        // Compares right descending, then top and bottom ascending, then left descending.
        var result = bBounds.right.compareTo(aBounds.right)
        if (result == 0) {
          result = aBounds.top.compareTo(bBounds.top)
          if (result == 0) {
            result = aBounds.bottom.compareTo(bBounds.bottom)
            if (result == 0) {
              result = bBounds.left.compareTo(aBounds.left)
            }
          }
        }
        return result
      }

      4 -> {
        val left = a as Pair<*, *>
        val right = b as Pair<*, *>
        // Only the first element of each pair is used: top, then bottom. The second elements never
        // affect order.
        val result = (left.first as Bounds).top.compareTo((right.first as Bounds).top)
        return if (result != 0) result else (left.first as Bounds).bottom.compareTo(
          (right.first as Bounds).bottom
        )
      }

      5 -> {
        val left = a as IntArray
        val right = b as IntArray
        // Only element 0 is compared. The subtraction assumes the two values differ by less than
        // Int range.
        return left[0] - right[0]
      }

      6 -> {
        val left = a as Range2
        val right = b as Range2
        // Kinds 6 and 7 order identically, by start ascending.
        return ComparisonUtils.compareNullable(left.start, right.start)
      }

      7 -> {
        val left = a as Range2
        val right = b as Range2
        return ComparisonUtils.compareNullable(left.start, right.start)
      }

      8 -> {
        val left = a as String
        val right = b as String
        // Characters before index 4 are skipped. For example, "abcdX1" vs "wxyzX2" is decided at
        // index 5, where '1' < '2' gives -1.
        val minLength = minOf(left.length, right.length)

        // The first four characters are not compared.
        var index = 4
        while (true) {
          if (index < minLength) {
            val leftChar = left[index]
            val rightChar = right[index]

            if (leftChar != rightChar) {
              break
            }

            index++
            continue
          }

          // When the compared part matches, the shorter string sorts first. Strings of length 4 or
          // less are ordered by length alone.
          val leftLength = left.length
          val rightLength = right.length

          return if (leftLength == rightLength) {
            0
          } else if (leftLength >= rightLength) {
            1
          } else {
            -1
          }
        }

        return if (left[index].code.compareTo(right[index].code) < 0) -1 else 1
      }

*/
      9 -> {
        val left = a as Message
        val right = b as Message
        // Arguments are swapped, so the newest createdAt comes first.
        return compareValues(right.createdAt, left.createdAt)
      }

      10 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        // Kinds 10 to 16 are identical: conversations with the most recent lastMessageAt come
        // first.
        return compareValues(rightDate, leftDate)
      }

      11 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        return compareValues(rightDate, leftDate)
      }

      12 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        return compareValues(rightDate, leftDate)
      }

      13 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        return compareValues(rightDate, leftDate)
      }

      14 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        return compareValues(rightDate, leftDate)
      }

      15 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        return compareValues(rightDate, leftDate)
      }

      16 -> {
        val left = a as Conversation
        val right = b as Conversation
        val leftDate = left.lastMessageAt?.date
        val rightDate = right.lastMessageAt?.date
        return compareValues(rightDate, leftDate)
/* Commented out: a role or case named in the note at the class head (kept for reference).
        return ComparisonUtils.compareNullable(rightDate, leftDate)
      }

      17 -> {
        val left = a as View
        val right = b as View
        val leftZ = ViewDepth.getZ(left)
        val rightZ = ViewDepth.getZ(right)
        // Views with higher Z come first.
        return if (leftZ > rightZ) -1 else (if (leftZ < rightZ) 1 else 0)
      }

      18 -> {
        val left = a as LayoutTreeNode
        val right = b as LayoutTreeNode
        // Same as kind 2, but with order ascending.
        val result = left.order.compareTo(right.order)
        return if (result != 0) result else left.hashCode().compareTo(right.hashCode())
      }

      19 -> {
        val left = a as IndexedEntry
        val right = b as IndexedEntry
        // Subtraction assumes the indices differ by less than Int range.
        return left.index - right.index
*/
      }

      20 -> {
        val left = a as User
        val right = b as User
        // Higher sortIndex comes first.
        return compareValues(right.sortIndex, left.sortIndex)
/* Commented out: a role or case named in the note at the class head (kept for reference).
        return ComparisonUtils.compareNullable(right.sortIndex, left.sortIndex)
      }

      21 -> {
        val left = a as ViewHolderInfo
        val right = b as ViewHolderInfo
        // Entries with a recyclerView come before those without. Next, flagged entries come before
        // unflagged ones, then higher rank, then lower order.
        if ((left.recyclerView == null) xor (right.recyclerView == null)) {
          return if (left.recyclerView == null) 1 else -1
        }

        if (left.flagged == right.flagged) {
          var result = right.rank - left.rank
          if (result != 0) {
            return result
          }

          result = left.order - right.order
          return if (result != 0) {
            result
          } else {
            0
          }
        }

        return if (left.flagged) -1 else 1
*/
      }

      22 -> {
        val left = a as Message
        val right = b as Message
        return compareValues(
          right.createdAt,
          left.createdAt
        )
      }

      23 -> {
        val left = a as MessageMedia
        val right = b as MessageMedia
        return compareValues(
          right.messageTime,
          left.messageTime
        )
      }

      24 -> {
        val left = a as UsuallyOnlineStats
        val right = b as UsuallyOnlineStats
        return compareValues(left.hour, right.hour)
/* Commented out: a role or case named in the note at the class head (kept for reference).
        return ComparisonUtils.compareNullable(left.hour, right.hour)
      }

      25 -> {
        val left = a as PressState
        val right = b as PressState
        val leftEpochMs = left.time.epochMillis()
        val rightEpochMs = right.time.epochMillis()
        // Press states are ordered by time, oldest first.
        return ComparisonUtils.compareNullable(leftEpochMs, rightEpochMs)
*/
      }

      26 -> {
        val left = a as NewBundleMediaBody
        val right = b as NewBundleMediaBody
        return compareValues(left.index, right.index)
      }

      27 -> {
        val left = a as NewBundleMediaBody
        val right = b as NewBundleMediaBody
        return compareValues(
          left.index,
          right.index
        )
      }

      28 -> {
        val left = a as DisplayableTimelinePost
        val right = b as DisplayableTimelinePost
        // The newest timeline post comes first. The else branch orders the same way.
        return compareValues(
          right.timeline.createdAt.date,
          left.timeline.createdAt.date
        )
      }

      else -> {
        val left = a as DisplayableTimelinePost
        val right = b as DisplayableTimelinePost
        return compareValues(
          right.timeline.createdAt.date,
          left.timeline.createdAt.date
        )
      }
    }
  }
/* Commented out: a role or case named in the note at the class head (kept for reference).

  /**
   * Shared instances for kinds 0 to 4, so callers need not repeat the kind numbers.
   */
  companion object {
    @JvmField
    val FOCUS_ORDER = ModeComparator(0)

    @JvmField
    val BOUNDS_ASCENDING = ModeComparator(1)

    @JvmField
    val ID_THEN_HASH = ModeComparator(2)

    @JvmField
    val BOUNDS_DESCENDING = ModeComparator(3)

    @JvmField
    val PAIR_BOUNDS = ModeComparator(4)
  }
*/
}

package unnamed

import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.ui.platform.LocalContext

import com.valvodor.loyalfanscreator.data.database.entity.Message

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
/* Left out with the else case below (kotlinx-coroutines' internal debug probes).
import kotlinx.coroutines.debug.internal.DebugProbesImpl
*/

/**
 * The branch value chooses the behaviour. Any value not listed falls to the last case. The
 * argument must be the type cast in that case, or the cast throws ClassCastException.
 * Library-copy branches (Compose placement/layout/draw, coroutines internals) and the uncreated
 * conversation-menu toggle (22) are commented out below with their reasons.
 */
class MultiCaseFunction(val branch: Int) : Function1<Any?, Any?>{
 override fun invoke(p1: Any?): Any?{
return when(branch){
  /* Left out: cases 0, 1 are Compose placement lambdas (library copies); nothing in the app creates them.
  0 -> {
 p1 as LayoutOffset
 Unit
}
  1 -> {
 p1 as LayoutOffset
 Unit
}
  */
  2 -> {
 p1 as BlockUserDialogState
   p1.isLiveBlocked = false
   Unit
 }
  3 -> {
 // Blocks every channel and hides the password dialog and the warnings, whatever the previous state.
 p1 as BlockUserDialogState
   p1.isMessagingBlocked = true
     p1.isGeneralBlocked = true
     p1.isSocialBlocked = true
     p1.isLiveBlocked = true
     p1.showSubscriberPasswordDialog = false
     p1.showThirdWarning = false
   p1.showSecondWarning = false
   p1.showWarning = false
   Unit
 }
  4 -> {
 p1 as BlockUserDialogState
   p1.isLiveBlocked = false
   Unit
 }
  /* Left out: cases 5-8 are Compose copies (a composer refresh, placement lambdas, the TV/leanback default of a CompositionLocal read by SharedInstances2, itself a copy); nothing in the app creates them.
  5 -> {
 p1 as ComposerScope
  p1.refresh()
  Unit
 }
  6 -> {
 p1 as PlaceableScope
 Unit
}
  7 -> {
 p1 as PlaceableScope
 Unit
}
  8 -> {
 p1 as CompositionLocalMap
   // TV devices (leanback) get a different shared instance
   if (!((
			p1.currentValueOf(LocalContext) as
					Context).packageManager.hasSystemFeature(
			PackageManager.FEATURE_LEANBACK
		))) {
	  DefaultInstances.helper
 } else {
	  SharedInstances2.helper
 }
}
  */
  9 -> {
 // Returns the argument itself, unlike most branches, which return Unit.
 p1 as Int
}
  /* Left out: case 10, a Compose layout binder (library copy).
  10 -> {
 ViewBinders.bind(p1 as LayoutTarget,
	0
)
 Unit
}
  */
  11 -> {
 p1 as ChangeThemeViewState
		// Only the item with id "color1" ends up selected. If no id matches, every item is left
		// unselected.
		p1.themeColorsList =
				p1.themeColorsList.map { item ->
	if (item.id == "color1") ThemeColorItem.withSelected(
			item,
			true
		)
		else ThemeColorItem.withSelected(
			item,
			false)
}
	  Unit
}
  12 -> {
 p1 as ChangeThemeViewState
		// Same rule as the colour list: only "background1" is selected, and none if it is absent.
		p1.themeBackgroundList =
				p1.themeBackgroundList.map { item ->
	if (item.id == "background1") ThemeColorItem.withSelected(item, true)
	else ThemeColorItem.withSelected(item, false)
}
		Unit
}
  /* Left out: cases 13-16 are Compose copies (layout, a draw-scope pointer node, placement, a lazy-content configure); nothing in the app creates them.
  13 -> {
   p1 as LayoutTarget
   Unit
}
  14 -> {
 p1 as DrawScopeHost
    val node = p1 as DrawScopeNode
    // The consumed flag is reset before the registrations are cleared. This branch returns false,
    // not Unit.
    node.consumed = false

 clearUserInteractionRegistrations(node)
 false
}
  15 -> {
 p1 as LayoutOffset
 Unit
}
   16 -> {
   p1 as ContentScope
    ContentScope.configure(
			p1,
			8,
			null,
			DataSourceStrategy.history,
			6
		)
    Unit
 }
  */
   17 -> {
    p1 as Message
    Unit
  }
   18 -> {
        p1 as Message
    Unit
  }
  19 -> {
    p1 as Message
    Unit
  }
  20 -> {
    p1 as Throwable
  AppLogger.error(
      p1,
      "Failed to load user lists for conversation"
    )
  Unit
  }
  21-> {
    p1 as Throwable
    Unit
  }
  /* Left out: case 22 (conversation menu add-button toggle) is created by nothing, and ConversationMenuViewState's items (ShortcutActionsOption) stand in no file; 23, 24 are Compose/coroutines copies (placement, CoroutineDispatcher key cast).
  22 -> {
    p1 as ConversationMenuViewState
  // Inside with(p1), these names refer to the state's fields. Both flags flip on every call, so
  // two calls restore the original state.
  with(p1) { optionsActionsVisibility = !optionsActionsVisibility
    shortcutActionsList = shortcutActionsList.map { item ->
      if (item.actionId == "Add") {
        item.copy(isAddButtonClicked = !item.isAddButtonClicked)
      } else {
        item
      }
    }
    addButtonClicked = !addButtonClicked
  }
  Unit
  }
  23 -> {
    p1 as PlaceableScope
    Unit
  }
  24 -> {

  CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
  }
  */
  25 -> {
    p1 as AppEvent
    Unit
  }

  26 -> {
    p1 as Boolean

  AppLogger.log("story created Video")
  Unit
  }
  27 -> {
    p1 as Boolean

  AppLogger.log("story created Gif")
  Unit
  }
  28 -> {
    p1 as Boolean

  AppLogger.log("story created")
  Unit
  }
  /* Left out: the old else, kotlinx-coroutines' DebugProbesImpl (internal).
  else -> {
    DebugProbesImpl.b(p1 as DebugProbesImpl.CoroutineOwner<*>)
  }
  */
  else -> throw IllegalArgumentException("MultiCaseFunction: no branch $branch")
}
	}
}

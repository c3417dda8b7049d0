/*
 * Backs a dialog for picking a theme colour and a background. It builds a fixed list of selectable
 * items, keeps the current pick of each in two string fields, and loads stored picks when started.
 * createInitialState supplies 22 colour items and 9 background items, and each item has a callback
 * that writes its own id into selectedTheme or selectedBackground. onStart reads a partner id from
 * the SavedStateHandle and fills both fields from maps fetched through the settings object, keyed
 * by that id. onThemeSelected is a third writer of selectedTheme, so whichever write runs last
 * decides its value.
 */
package com.valvodor.loyalfanscreator.conversationsettings.ui.dialog

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.ChangeThemeViewState
import androidx.lifecycle.SavedStateHandle
import unnamed.Scheduler2
import unnamed.ThemeColorItem

/**
 * settings supplies the stored maps through its themeColor and themeBackground properties;
 * preferences is read only for the partner id.
 */
class ChangeThemeDialogViewModel(val settings: Scheduler2, val preferences: SavedStateHandle) :
    BaseViewModel<ChangeThemeViewState>() {

    /**
     * Holds the id of the chosen colour, such as "color5" after the fifth item's callback runs; it
     * is written by item callbacks, onStart and onThemeSelected.
     */
    var selectedTheme = ""
    /**
     * Holds the chosen background id; "noBackground" is itself a selectable id, written by the
     * first background item's callback.
     */
    var selectedBackground = ""

    /**
     * Returns a new state on each call, with new item lists and new callbacks that all write into
     * this view model's fields.
     */
    override fun createInitialState(): ChangeThemeViewState {
        // Each colour id matches both the string its callback writes and its drawable number, so
        // color7 pairs with circle_theme_007; the Boolean second argument is false for all 22
        // items, and the callbacks change only the fields, not the view state.
        val initialThemes = arrayListOf(
            ThemeColorItem(id = "color1", false, R.drawable.circle_theme_001, callback = { selectedTheme = "color1" }),
            ThemeColorItem(id = "color2", false, R.drawable.circle_theme_002, callback = { selectedTheme = "color2" }),
            ThemeColorItem(id = "color3", false, R.drawable.circle_theme_003, callback = { selectedTheme = "color3" }),
            ThemeColorItem(id = "color4", false, R.drawable.circle_theme_004, callback = { selectedTheme = "color4" }),
            ThemeColorItem(id = "color5", false, R.drawable.circle_theme_005, callback = { selectedTheme = "color5" }),
            ThemeColorItem(id = "color6", false, R.drawable.circle_theme_006, callback = { selectedTheme = "color6" }),
            ThemeColorItem(id = "color7", false, R.drawable.circle_theme_007, callback = { selectedTheme = "color7" }),
            ThemeColorItem(id = "color8", false, R.drawable.circle_theme_008, callback = { selectedTheme = "color8" }),
            ThemeColorItem(id = "color9", false, R.drawable.circle_theme_009, callback = { selectedTheme = "color9" }),
            ThemeColorItem(id = "color10", false, R.drawable.circle_theme_010, callback = { selectedTheme = "color10" }),
            ThemeColorItem(id = "color11", false, R.drawable.circle_theme_011, callback = { selectedTheme = "color11" }),
            ThemeColorItem(id = "color12", false, R.drawable.circle_theme_012, callback = { selectedTheme = "color12" }),
            ThemeColorItem(id = "color13", false, R.drawable.circle_theme_013, callback = { selectedTheme = "color13" }),
            ThemeColorItem(id = "color14", false, R.drawable.circle_theme_014, callback = { selectedTheme = "color14" }),
            ThemeColorItem(id = "color15", false, R.drawable.circle_theme_015, callback = { selectedTheme = "color15" }),
            ThemeColorItem(id = "color16", false, R.drawable.circle_theme_016, callback = { selectedTheme = "color16" }),
            ThemeColorItem(id = "color17", false, R.drawable.circle_theme_017, callback = { selectedTheme = "color17" }),
            ThemeColorItem(id = "color18", false, R.drawable.circle_theme_018, callback = { selectedTheme = "color18" }),
            ThemeColorItem(id = "color19", false, R.drawable.circle_theme_019, callback = { selectedTheme = "color19" }),
            ThemeColorItem(id = "color20", false, R.drawable.circle_theme_020, callback = { selectedTheme = "color20" }),
            ThemeColorItem(id = "color21", false, R.drawable.circle_theme_021, callback = { selectedTheme = "color21" }),
            ThemeColorItem(id = "color22", false, R.drawable.circle_theme_022, callback = { selectedTheme = "color22" })
        )
        // Nine entries: noBackground first with ic_block_outline, then background1 to background8,
        // each with the drawable of the same number.
        val bakgrounds = arrayListOf(
            ThemeColorItem(
                id = "noBackground",
                false,
                R.drawable.ic_block_outline,
                callback = { selectedBackground = "noBackground" }
            ),
            ThemeColorItem(
                id = "background1",
                false,
                R.drawable.circle_theme_bg_001,
                callback = { selectedBackground = "background1" }
            ),
            ThemeColorItem(
                id = "background2",
                false,
                R.drawable.circle_theme_bg_002,
                callback = { selectedBackground = "background2" }
            ),
            ThemeColorItem(
                id = "background3",
                false,
                R.drawable.circle_theme_bg_003,
                callback = { selectedBackground = "background3" }
            ),
            ThemeColorItem(
                id = "background4",
                false,
                R.drawable.circle_theme_bg_004,
                callback = { selectedBackground = "background4" }
            ),
            ThemeColorItem(
                id = "background5",
                false,
                R.drawable.circle_theme_bg_005,
                callback = { selectedBackground = "background5" }
            ),
            ThemeColorItem(
                id = "background6",
                false,
                R.drawable.circle_theme_bg_006,
                callback = { selectedBackground = "background6" }
            ),
            ThemeColorItem(
                id = "background7",
                false,
                R.drawable.circle_theme_bg_007,
                callback = { selectedBackground = "background7" }
            ),
            ThemeColorItem(
                id = "background8",
                false,
                R.drawable.circle_theme_bg_008,
                callback = { selectedBackground = "background8" }
            )
        )
        // Both lists are assigned to a new state object after it is constructed; as ArrayLists
        // they stay mutable.
        val state = ChangeThemeViewState()
        state.themeColorsList = initialThemes
        state.themeBackgroundList = bakgrounds
        return state
    }

    override fun onStart() {
        // A missing partner id becomes an empty key instead of null, so both lookups below still
        // run with a non-null key.
        val key = preferences.get<String>("PartnerId.key") ?: ""
        // Stored selections are looked up for the current partner
        request(
            { settings.themeColor.get() },
            { themes: Map<String, String>? -> selectedTheme = themes?.get(key).orEmpty() },
            null
        )

        // The background lookup uses the same key and writes only its own field; as with the
        // colour lookup, a null map or an absent entry gives an empty string through orEmpty,
        // which replaces any earlier pick.
        request(
            { settings.themeBackground.get() },
            { backgrounds: Map<String, String>? -> selectedBackground = backgrounds?.get(key).orEmpty() },
            null
        )
    }

    /**
     * Sets selectedTheme inside the block passed to observeViewState; unlike the item callbacks,
     * it accepts any id and does not check it against the colour list.
     */
    fun onThemeSelected(themeId: String) {
        observeViewState {
            selectedTheme = themeId
        }
    }
}

package com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant

import android.content.Context
import com.lanvora.headlines.v2.data.cache.datasource.CacheLockscreenPreferencesDataSource
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetAddMoreButton
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.MAX_SELECTED_WIDGETS
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The modular lock screens' customization: the clock, the bottom shortcuts and the widgets the user
 * chose in the customization overlay, kept in the lock screen's preferences. The widgets to choose
 * from are the app's own (its resources list them).
 */
@Singleton
class ModularCardLockscreenRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: CacheLockscreenPreferencesDataSource,
) {
    fun getClockFormatAndPosition(): ClockFormatAndPosition =
        ClockFormatAndPosition.entries.firstOrNull { it.name == preferences.clockFormatAndPosition }
            ?: ClockFormatAndPosition.STANDARD_LEFT

    fun getLeftBottomShortcut(): BottomShortcut =
        BottomShortcut.entries.firstOrNull { it.name == preferences.leftBottomShortcut } ?: BottomShortcut.NONE

    fun getRightBottomShortcut(): BottomShortcut =
        BottomShortcut.entries.firstOrNull { it.name == preferences.rightBottomShortcut } ?: BottomShortcut.NONE

    /** The widgets to choose from, with the chosen ones that are still among them. */
    fun getWidgetsCustomization(): WidgetsCustomizationModel {
        val titles = context.resources.getStringArray(R.array.lockscreen_widget_titles)
        val links = context.resources.getStringArray(R.array.lockscreen_widget_deeplinks)
        val icons = context.resources.obtainTypedArray(R.array.lockscreen_widget_icons)
        val widgetList = titles.indices.map { index ->
            WidgetConfigModel(
                id = index + 1L,
                title = titles[index],
                image = "android.resource://${context.packageName}/${icons.getResourceId(index, 0)}",
                deeplink = links[index],
            )
        }
        icons.recycle()
        val selected = preferences.selectedWidgetIds.mapNotNull { id -> widgetList.firstOrNull { it.id == id } }
        return WidgetsCustomizationModel(
            title = context.getString(R.string.widgets),
            widgetList = widgetList,
            widgetAddMoreButton = null,
            widgets = selected.take(MAX_SELECTED_WIDGETS),
        )
    }

    /** Keeps the choices; of [widgets], only the first MAX_SELECTED_WIDGETS. */
    fun saveCustomization(
        clockFormatAndPosition: ClockFormatAndPosition,
        leftShortcut: BottomShortcut,
        rightShortcut: BottomShortcut,
        widgets: List<WidgetConfigModel>,
    ) {
        preferences.clockFormatAndPosition = clockFormatAndPosition.name
        preferences.leftBottomShortcut = leftShortcut.name
        preferences.rightBottomShortcut = rightShortcut.name
        preferences.selectedWidgetIds = widgets.take(MAX_SELECTED_WIDGETS).map { it.id }
    }
}

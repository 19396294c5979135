/*
 * Describes the onboarding configuration row that Room stores in onboarding_configuration and that
 * HeadlinesApi returns in the same shape. Each @Embedded object adds its fields as columns of that
 * same row, with prefixes nesting. For example, welcomeInfo's closeButton iconUrl becomes
 * welcome_info_close_button_icon_url. Lists and maps such as descriptions and textLink are not
 * SQLite types, so Room needs a type converter for each to build the table. A nullable embedded
 * object reads back as null only when all of its columns are NULL.
 */
package com.lanvora.headlines.v2.data.cache.room.entities.onboarding

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Room entity for the onboarding configuration: its dialogs, how often and when they show. */
@Entity(tableName = "onboarding_configuration")
data class OnboardingConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    @Embedded(prefix = "prominent_disclosure_info_")
    val prominentDisclosureInfo: ScreenInfoEntity?,
    @Embedded(prefix = "ccpa_info_")
    val ccpaInfo: ScreenInfoEntity?,
    @Embedded(prefix = "welcome_info_")
    val welcomeInfo: WelcomeInfoEntity?,
    @Embedded(prefix = "upgrade_info_")
    val upgradeInfo: ScreenInfoEntity?,
    @ColumnInfo(name = "is_california_user")
    val isCaliforniaUser: Boolean,
    @ColumnInfo(name = "is_onboarding_disabled")
    val isOnboardingDisabled: Boolean,
    @ColumnInfo(name = "show_on_lockscreen")
    val showOnLockscreen: Boolean,
    @Embedded(prefix = "display_frequency_")
    val displayFrequency: DisplayFrequencyEntity?,
    @ColumnInfo(name = "welcome_dialog_variant")
    val welcomeDialogVariant: WelcomeDialogVariantEntity,
    @ColumnInfo(name = "dismiss_as_opt_in")
    val dismissAsOptIn: Boolean,
    @Embedded(prefix = "trigger_config")
    val triggerConfig: TriggerConfigEntity?,
)

/** One onboarding dialog (prominent disclosure, CCPA, upgrade). */
data class ScreenInfoEntity(
    val id: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    val title: String,
    val descriptions: List<String>,
    @ColumnInfo(name = "terms_text") val termsText: String,
    @ColumnInfo(name = "right_button_label") val rightButtonLabel: String,
    @ColumnInfo(name = "left_button_label") val leftButtonLabel: String,
    @ColumnInfo(name = "checkbox_display_label") val checkboxDisplayLabel: String?,
    @ColumnInfo(name = "text_link") val textLink: Map<String, String>,
    @ColumnInfo(name = "feature_icon_urls") val featureIconUrls: List<String>,
)

/** The welcome dialog. */
data class WelcomeInfoEntity(
    val id: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    @ColumnInfo(name = "logo_url") val logoUrl: String,
    val title: String,
    val descriptions: List<String>,
    @ColumnInfo(name = "terms_text") val termsText: String,
    @ColumnInfo(name = "button_label") val buttonLabel: String,
    @ColumnInfo(name = "text_link") val textLink: Map<String, String>,
    @Embedded(prefix = "close_button_") val closeButton: CloseButtonEntity?,
    @Embedded(prefix = "check_box_") val checkBox: CheckBoxEntity?,
    @Embedded(prefix = "remind_me_later_button_") val remindMeLaterButton: RemindMeLaterButtonEntity?,
)

/**
 * Stored as welcome_info_close_button_icon_url and
 * welcome_info_close_button_delay_load_in_seconds.
 */
data class CloseButtonEntity(
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    @ColumnInfo(name = "delay_load_in_seconds") val delayLoadInSeconds: Long,
)

/**
 * Stored as welcome_info_check_box_label and welcome_info_check_box_is_checked.
 */
data class CheckBoxEntity(
    val label: String,
    @ColumnInfo(name = "is_checked") val isChecked: Boolean,
)

/**
 * Its only column is welcome_info_remind_me_later_button_label. A NULL there reads back as a null
 * remindMeLaterButton.
 */
data class RemindMeLaterButtonEntity(
    val label: String,
)

/**
 * Both fields are non-null Longs, so displayFrequency reads back as null only when both
 * display_frequency_ columns are NULL.
 */
data class DisplayFrequencyEntity(
    @ColumnInfo(name = "threshold_in_minutes") val thresholdInMinutes: Long,
    @ColumnInfo(name = "interval_in_minutes") val intervalInMinutes: Long,
)

/**
 * The parent's prefix "trigger_config" has no trailing underscore, so the columns come out as
 * trigger_config_enable_user_setup_complete and trigger_configdelay.
 */
data class TriggerConfigEntity(
    @ColumnInfo(name = "_enable_user_setup_complete") val enableUserSetupComplete: Boolean,
    val delay: Long,
)

/**
 * Room and Gson both map an enum by its constant name unless told otherwise. Renaming a constant
 * therefore stops rows or responses that hold the old name from being read.
 */
enum class WelcomeDialogVariantEntity {
    DEFAULT,
    WELCOME_DNSS,
    WELCOME_CANCELLABLE,
}

/*
 * Writes onboarding configuration entities into the onboarding_configuration table and reads the
 * first stored row back, flattening every nested screen, button, frequency and trigger object into
 * prefixed columns of one row. Writes go through an insert adapter whose bind step walks the
 * entity in a fixed order and fills 53 positional parameters, writing NULL into every column of an
 * absent nested object. Reads resolve each column index by name, step once, and rebuild the nested
 * objects, treating a group as absent only when all of its columns are NULL. Lists and maps pass
 * through one shared DBTypeConverters instance as text, booleans are stored as 1 or 0, and the
 * dialog variant enum is stored as its constant name. The update adapter repeats the insert
 * binding and adds the id again for its WHERE clause, so the insert and update parameter numbering
 * and the column names used by the read must be changed together.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.DBTypeConverters
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.CheckBoxEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.CloseButtonEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.DisplayFrequencyEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.RemindMeLaterButtonEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.ScreenInfoEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.TriggerConfigEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.WelcomeDialogVariantEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.WelcomeInfoEntity

/**
 * NAME_SHADOWING covers the constructor parameter __db, which has the same name as the property it
 * is copied into in init; the other suppressions cover the underscore-prefixed local names used
 * throughout the read and bind code.
 */
@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "LocalVariableType",
)
/**
 * Implements OnboardingConfigurationDao on top of the supplied RoomDatabase. Each public method
 * borrows a connection through performSuspending for the length of its block, so the instance
 * itself holds no connection and keeps no per-call state beyond its adapters and its converter.
 */
public class OnboardingConfigurationDao_Impl(
    __db: RoomDatabase,
) : OnboardingConfigurationDao {
    /**
     * A single converter instance serves every bind and every read in this class. Each list or map
     * column must be written with fromList or fromMap and read back with the matching toList or
     * toMap, because the read path has no other way to rebuild the collection from the stored
     * text.
     */
    private val __dBTypeConverters: DBTypeConverters = DBTypeConverters()

    /**
     * Set in init from the constructor parameter of the same name and handed to performSuspending
     * by both public methods to obtain a connection.
     */
    private val __db: RoomDatabase

    /**
     * Prepares and binds the INSERT OR REPLACE statement used by saveOnboardingConfiguration.
     * Under SQLite's OR REPLACE rule, a new row that conflicts with an existing row on a unique or
     * primary key constraint removes that row and takes its place instead of failing the insert.
     */
    private val __insertAdapterOfOnboardingConfigurationEntity: EntityInsertAdapter<OnboardingConfigurationEntity>

    /**
     * Deletes by id alone: its bind fills only parameter 1, so no other field of the entity passed
     * in affects which row is removed.
     */
    private val __deleteAdapterOfOnboardingConfigurationEntity: EntityDeleteOrUpdateAdapter<OnboardingConfigurationEntity>

    /**
     * Shares the insert's column layout for its SET list and adds a 54th parameter for the WHERE
     * id, so both adapters have to be edited together when a column is added, removed or moved.
     */
    private val __updateAdapterOfOnboardingConfigurationEntity: EntityDeleteOrUpdateAdapter<OnboardingConfigurationEntity>
    /**
     * Assigns the database and the three adapters. Each adapter is an anonymous subclass whose
     * createQuery and bind must agree on the number and the order of the placeholders.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfOnboardingConfigurationEntity = object :
            EntityInsertAdapter<OnboardingConfigurationEntity>() {
            // Names 53 columns and 53 placeholders. The position of each column in this list is
            // the index the bind below uses, so inserting or reordering a column means renumbering
            // every later bind call here and in the update adapter, and keeping the column names
            // read in getOnboardingConfiguration in step.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `onboarding_configuration` (`id`,`is_california_user`,`is_onboarding_disabled`,`show_on_lockscreen`,`welcome_dialog_variant`,`dismiss_as_opt_in`,`prominent_disclosure_info_id`,`prominent_disclosure_info_icon_url`,`prominent_disclosure_info_title`,`prominent_disclosure_info_descriptions`,`prominent_disclosure_info_terms_text`,`prominent_disclosure_info_right_button_label`,`prominent_disclosure_info_left_button_label`,`prominent_disclosure_info_checkbox_display_label`,`prominent_disclosure_info_text_link`,`prominent_disclosure_info_feature_icon_urls`,`ccpa_info_id`,`ccpa_info_icon_url`,`ccpa_info_title`,`ccpa_info_descriptions`,`ccpa_info_terms_text`,`ccpa_info_right_button_label`,`ccpa_info_left_button_label`,`ccpa_info_checkbox_display_label`,`ccpa_info_text_link`,`ccpa_info_feature_icon_urls`,`welcome_info_id`,`welcome_info_icon_url`,`welcome_info_logo_url`,`welcome_info_title`,`welcome_info_descriptions`,`welcome_info_terms_text`,`welcome_info_button_label`,`welcome_info_text_link`,`welcome_info_close_button_icon_url`,`welcome_info_close_button_delay_load_in_seconds`,`welcome_info_check_box_label`,`welcome_info_check_box_is_checked`,`welcome_info_remind_me_later_button_label`,`upgrade_info_id`,`upgrade_info_icon_url`,`upgrade_info_title`,`upgrade_info_descriptions`,`upgrade_info_terms_text`,`upgrade_info_right_button_label`,`upgrade_info_left_button_label`,`upgrade_info_checkbox_display_label`,`upgrade_info_text_link`,`upgrade_info_feature_icon_urls`,`display_frequency_threshold_in_minutes`,`display_frequency_interval_in_minutes`,`trigger_config_enable_user_setup_complete`,`trigger_configdelay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills the parameters in the column order of the query. Scalars are bound directly
            // and booleans become 1 or 0. Each nullable nested object is handled as a block: when
            // it is present its fields go into its run of indices, and when it is absent every
            // index of that run is bound to NULL, which is the shape the read path turns back into
            // a null object.
            protected override fun bind(statement: SQLiteStatement, entity: OnboardingConfigurationEntity) {
                // Parameter 1 is the id, widened from Int to Long because the SQLite statement
                // only binds 64-bit integers.
                statement.bindLong(1, entity.id.toLong())
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path
                // turns any non-zero value back into true. The same conversion is used for every
                // boolean bound below.
                val _tmp: Int = if (entity.isCaliforniaUser) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                val _tmp_1: Int = if (entity.isOnboardingDisabled) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.showOnLockscreen) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                // The variant is stored as its constant name, not its ordinal, so reordering the
                // enum constants leaves stored rows readable. A stored name that
                // __WelcomeDialogVariantEntity_ordinalsToEnum does not know makes the read throw.
                statement.bindText(5, welcomeDialogVariantToString(entity.welcomeDialogVariant))
                val _tmp_3: Int = if (entity.dismissAsOptIn) 1 else 0
                statement.bindLong(6, _tmp_3.toLong())
                // Prominent disclosure info fills parameters 7 to 16. Copying it into a local val
                // gives one stable value for the null check and for every bind that follows it.
                val _tmpProminentDisclosureInfo: ScreenInfoEntity? = entity.prominentDisclosureInfo
                if (_tmpProminentDisclosureInfo != null) {
                    statement.bindText(7, _tmpProminentDisclosureInfo.id)
                    statement.bindText(8, _tmpProminentDisclosureInfo.iconUrl)
                    statement.bindText(9, _tmpProminentDisclosureInfo.title)
                    // Descriptions here and feature icon URLs at parameter 16 are lists turned
                    // into one text value each by fromList; the text link map at parameter 15 goes
                    // through fromMap.
                    statement.bindText(10, __dBTypeConverters.fromList(_tmpProminentDisclosureInfo.descriptions))
                    statement.bindText(11, _tmpProminentDisclosureInfo.termsText)
                    statement.bindText(12, _tmpProminentDisclosureInfo.rightButtonLabel)
                    statement.bindText(13, _tmpProminentDisclosureInfo.leftButtonLabel)
                    // The checkbox label is the only nullable field inside a screen info, so it
                    // alone needs its own NULL branch while the group is present; the read path
                    // also tests this column before calling getText.
                    val _tmpCheckboxDisplayLabel: String? = _tmpProminentDisclosureInfo.checkboxDisplayLabel
                    if (_tmpCheckboxDisplayLabel == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpCheckboxDisplayLabel)
                    }
                    statement.bindText(15, __dBTypeConverters.fromMap(_tmpProminentDisclosureInfo.textLink))
                    statement.bindText(16, __dBTypeConverters.fromList(_tmpProminentDisclosureInfo.featureIconUrls))
                } else {
                    // An absent prominent disclosure writes NULL into all ten of its columns, 7
                    // through 16. The read path returns a null group only when every one of those
                    // columns is NULL, so writing a value into any of them here would make the
                    // read build a screen info instead of returning null.
                    statement.bindNull(7)
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                }
                // ccpaInfo uses the same ten-field layout as the prominent disclosure, moved up by
                // ten: parameters 17 to 26. For example its checkbox label sits at 24, ten after
                // the 14 used above.
                val _tmpCcpaInfo: ScreenInfoEntity? = entity.ccpaInfo
                if (_tmpCcpaInfo != null) {
                    statement.bindText(17, _tmpCcpaInfo.id)
                    statement.bindText(18, _tmpCcpaInfo.iconUrl)
                    statement.bindText(19, _tmpCcpaInfo.title)
                    statement.bindText(20, __dBTypeConverters.fromList(_tmpCcpaInfo.descriptions))
                    statement.bindText(21, _tmpCcpaInfo.termsText)
                    statement.bindText(22, _tmpCcpaInfo.rightButtonLabel)
                    statement.bindText(23, _tmpCcpaInfo.leftButtonLabel)
                    val _tmpCheckboxDisplayLabel_1: String? = _tmpCcpaInfo.checkboxDisplayLabel
                    if (_tmpCheckboxDisplayLabel_1 == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, _tmpCheckboxDisplayLabel_1)
                    }
                    statement.bindText(25, __dBTypeConverters.fromMap(_tmpCcpaInfo.textLink))
                    statement.bindText(26, __dBTypeConverters.fromList(_tmpCcpaInfo.featureIconUrls))
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                }
                // Welcome info spans parameters 27 to 39 and, unlike a screen info, holds three
                // optional objects of its own: the close button at 35 and 36, the checkbox at 37
                // and 38, and the remind-me-later button at 39. Each of these gets its own NULL
                // branch inside the present case, and all 13 parameters are set to NULL when the
                // welcome info itself is absent.
                val _tmpWelcomeInfo: WelcomeInfoEntity? = entity.welcomeInfo
                if (_tmpWelcomeInfo != null) {
                    statement.bindText(27, _tmpWelcomeInfo.id)
                    statement.bindText(28, _tmpWelcomeInfo.iconUrl)
                    statement.bindText(29, _tmpWelcomeInfo.logoUrl)
                    statement.bindText(30, _tmpWelcomeInfo.title)
                    statement.bindText(31, __dBTypeConverters.fromList(_tmpWelcomeInfo.descriptions))
                    statement.bindText(32, _tmpWelcomeInfo.termsText)
                    statement.bindText(33, _tmpWelcomeInfo.buttonLabel)
                    statement.bindText(34, __dBTypeConverters.fromMap(_tmpWelcomeInfo.textLink))
                    val _tmpCloseButton: CloseButtonEntity? = _tmpWelcomeInfo.closeButton
                    if (_tmpCloseButton != null) {
                        statement.bindText(35, _tmpCloseButton.iconUrl)
                        // delayLoadInSeconds is already a Long and is bound as it is, with no
                        // change of unit.
                        statement.bindLong(36, _tmpCloseButton.delayLoadInSeconds)
                    } else {
                        statement.bindNull(35)
                        statement.bindNull(36)
                    }
                    val _tmpCheckBox: CheckBoxEntity? = _tmpWelcomeInfo.checkBox
                    if (_tmpCheckBox != null) {
                        statement.bindText(37, _tmpCheckBox.label)
                        // The checkbox state uses the same 1 or 0 encoding as the top-level
                        // booleans.
                        val _tmp_4: Int = if (_tmpCheckBox.isChecked) 1 else 0
                        statement.bindLong(38, _tmp_4.toLong())
                    } else {
                        statement.bindNull(37)
                        statement.bindNull(38)
                    }
                    val _tmpRemindMeLaterButton: RemindMeLaterButtonEntity? = _tmpWelcomeInfo.remindMeLaterButton
                    if (_tmpRemindMeLaterButton != null) {
                        statement.bindText(39, _tmpRemindMeLaterButton.label)
                    } else {
                        statement.bindNull(39)
                    }
                } else {
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
                // Upgrade info repeats the screen info layout at parameters 40 to 49, which is the
                // prominent disclosure index plus 33. For example the checkbox label moves from 14
                // to 47 and the feature icon URLs move from 16 to 49.
                val _tmpUpgradeInfo: ScreenInfoEntity? = entity.upgradeInfo
                if (_tmpUpgradeInfo != null) {
                    statement.bindText(40, _tmpUpgradeInfo.id)
                    statement.bindText(41, _tmpUpgradeInfo.iconUrl)
                    statement.bindText(42, _tmpUpgradeInfo.title)
                    statement.bindText(43, __dBTypeConverters.fromList(_tmpUpgradeInfo.descriptions))
                    statement.bindText(44, _tmpUpgradeInfo.termsText)
                    statement.bindText(45, _tmpUpgradeInfo.rightButtonLabel)
                    statement.bindText(46, _tmpUpgradeInfo.leftButtonLabel)
                    val _tmpCheckboxDisplayLabel_2: String? = _tmpUpgradeInfo.checkboxDisplayLabel
                    if (_tmpCheckboxDisplayLabel_2 == null) {
                        statement.bindNull(47)
                    } else {
                        statement.bindText(47, _tmpCheckboxDisplayLabel_2)
                    }
                    statement.bindText(48, __dBTypeConverters.fromMap(_tmpUpgradeInfo.textLink))
                    statement.bindText(49, __dBTypeConverters.fromList(_tmpUpgradeInfo.featureIconUrls))
                } else {
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                    statement.bindNull(43)
                    statement.bindNull(44)
                    statement.bindNull(45)
                    statement.bindNull(46)
                    statement.bindNull(47)
                    statement.bindNull(48)
                    statement.bindNull(49)
                }
                // Both display frequency values are stored as integer minutes at 50 and 51. They
                // are written together or nulled together, and the read path treats the pair the
                // same way.
                val _tmpDisplayFrequency: DisplayFrequencyEntity? = entity.displayFrequency
                if (_tmpDisplayFrequency != null) {
                    statement.bindLong(50, _tmpDisplayFrequency.thresholdInMinutes)
                    statement.bindLong(51, _tmpDisplayFrequency.intervalInMinutes)
                } else {
                    statement.bindNull(50)
                    statement.bindNull(51)
                }
                // Trigger config stores its boolean at 52 and its delay at 53. As with the other
                // pairs, both columns are NULL exactly when the whole object is absent.
                val _tmpTriggerConfig: TriggerConfigEntity? = entity.triggerConfig
                if (_tmpTriggerConfig != null) {
                    val _tmp_5: Int = if (_tmpTriggerConfig.enableUserSetupComplete) 1 else 0
                    statement.bindLong(52, _tmp_5.toLong())
                    statement.bindLong(53, _tmpTriggerConfig.delay)
                } else {
                    statement.bindNull(52)
                    statement.bindNull(53)
                }
            }
        }
        // The WHERE clause filters on id only, so only parameter 1 is bound.
        this.__deleteAdapterOfOnboardingConfigurationEntity = object :
            EntityDeleteOrUpdateAdapter<OnboardingConfigurationEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `onboarding_configuration` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: OnboardingConfigurationEntity) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        // UPDATE OR REPLACE sets all 53 columns from the entity. Under SQLite's OR REPLACE rule, a
        // new value that collides with another row's unique or primary key removes that other row
        // instead of aborting the update.
        this.__updateAdapterOfOnboardingConfigurationEntity = object :
            EntityDeleteOrUpdateAdapter<OnboardingConfigurationEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR REPLACE `onboarding_configuration` SET `id` = ?,`is_california_user` = ?,`is_onboarding_disabled` = ?,`show_on_lockscreen` = ?,`welcome_dialog_variant` = ?,`dismiss_as_opt_in` = ?,`prominent_disclosure_info_id` = ?,`prominent_disclosure_info_icon_url` = ?,`prominent_disclosure_info_title` = ?,`prominent_disclosure_info_descriptions` = ?,`prominent_disclosure_info_terms_text` = ?,`prominent_disclosure_info_right_button_label` = ?,`prominent_disclosure_info_left_button_label` = ?,`prominent_disclosure_info_checkbox_display_label` = ?,`prominent_disclosure_info_text_link` = ?,`prominent_disclosure_info_feature_icon_urls` = ?,`ccpa_info_id` = ?,`ccpa_info_icon_url` = ?,`ccpa_info_title` = ?,`ccpa_info_descriptions` = ?,`ccpa_info_terms_text` = ?,`ccpa_info_right_button_label` = ?,`ccpa_info_left_button_label` = ?,`ccpa_info_checkbox_display_label` = ?,`ccpa_info_text_link` = ?,`ccpa_info_feature_icon_urls` = ?,`welcome_info_id` = ?,`welcome_info_icon_url` = ?,`welcome_info_logo_url` = ?,`welcome_info_title` = ?,`welcome_info_descriptions` = ?,`welcome_info_terms_text` = ?,`welcome_info_button_label` = ?,`welcome_info_text_link` = ?,`welcome_info_close_button_icon_url` = ?,`welcome_info_close_button_delay_load_in_seconds` = ?,`welcome_info_check_box_label` = ?,`welcome_info_check_box_is_checked` = ?,`welcome_info_remind_me_later_button_label` = ?,`upgrade_info_id` = ?,`upgrade_info_icon_url` = ?,`upgrade_info_title` = ?,`upgrade_info_descriptions` = ?,`upgrade_info_terms_text` = ?,`upgrade_info_right_button_label` = ?,`upgrade_info_left_button_label` = ?,`upgrade_info_checkbox_display_label` = ?,`upgrade_info_text_link` = ?,`upgrade_info_feature_icon_urls` = ?,`display_frequency_threshold_in_minutes` = ?,`display_frequency_interval_in_minutes` = ?,`trigger_config_enable_user_setup_complete` = ?,`trigger_configdelay` = ? WHERE `id` = ?"

            // Binds parameters 1 to 53 exactly as the insert adapter does, because the SET list
            // names the same columns in the same order. A change to one bind that is not repeated
            // in the other makes the two statements store the same entity differently.
            protected override fun bind(statement: SQLiteStatement, entity: OnboardingConfigurationEntity) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp: Int = if (entity.isCaliforniaUser) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                val _tmp_1: Int = if (entity.isOnboardingDisabled) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.showOnLockscreen) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                statement.bindText(5, welcomeDialogVariantToString(entity.welcomeDialogVariant))
                val _tmp_3: Int = if (entity.dismissAsOptIn) 1 else 0
                statement.bindLong(6, _tmp_3.toLong())
                val _tmpProminentDisclosureInfo: ScreenInfoEntity? = entity.prominentDisclosureInfo
                if (_tmpProminentDisclosureInfo != null) {
                    statement.bindText(7, _tmpProminentDisclosureInfo.id)
                    statement.bindText(8, _tmpProminentDisclosureInfo.iconUrl)
                    statement.bindText(9, _tmpProminentDisclosureInfo.title)
                    statement.bindText(10, __dBTypeConverters.fromList(_tmpProminentDisclosureInfo.descriptions))
                    statement.bindText(11, _tmpProminentDisclosureInfo.termsText)
                    statement.bindText(12, _tmpProminentDisclosureInfo.rightButtonLabel)
                    statement.bindText(13, _tmpProminentDisclosureInfo.leftButtonLabel)
                    val _tmpCheckboxDisplayLabel: String? = _tmpProminentDisclosureInfo.checkboxDisplayLabel
                    if (_tmpCheckboxDisplayLabel == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpCheckboxDisplayLabel)
                    }
                    statement.bindText(15, __dBTypeConverters.fromMap(_tmpProminentDisclosureInfo.textLink))
                    statement.bindText(16, __dBTypeConverters.fromList(_tmpProminentDisclosureInfo.featureIconUrls))
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                }
                val _tmpCcpaInfo: ScreenInfoEntity? = entity.ccpaInfo
                if (_tmpCcpaInfo != null) {
                    statement.bindText(17, _tmpCcpaInfo.id)
                    statement.bindText(18, _tmpCcpaInfo.iconUrl)
                    statement.bindText(19, _tmpCcpaInfo.title)
                    statement.bindText(20, __dBTypeConverters.fromList(_tmpCcpaInfo.descriptions))
                    statement.bindText(21, _tmpCcpaInfo.termsText)
                    statement.bindText(22, _tmpCcpaInfo.rightButtonLabel)
                    statement.bindText(23, _tmpCcpaInfo.leftButtonLabel)
                    val _tmpCheckboxDisplayLabel_1: String? = _tmpCcpaInfo.checkboxDisplayLabel
                    if (_tmpCheckboxDisplayLabel_1 == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, _tmpCheckboxDisplayLabel_1)
                    }
                    statement.bindText(25, __dBTypeConverters.fromMap(_tmpCcpaInfo.textLink))
                    statement.bindText(26, __dBTypeConverters.fromList(_tmpCcpaInfo.featureIconUrls))
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                }
                val _tmpWelcomeInfo: WelcomeInfoEntity? = entity.welcomeInfo
                if (_tmpWelcomeInfo != null) {
                    statement.bindText(27, _tmpWelcomeInfo.id)
                    statement.bindText(28, _tmpWelcomeInfo.iconUrl)
                    statement.bindText(29, _tmpWelcomeInfo.logoUrl)
                    statement.bindText(30, _tmpWelcomeInfo.title)
                    statement.bindText(31, __dBTypeConverters.fromList(_tmpWelcomeInfo.descriptions))
                    statement.bindText(32, _tmpWelcomeInfo.termsText)
                    statement.bindText(33, _tmpWelcomeInfo.buttonLabel)
                    statement.bindText(34, __dBTypeConverters.fromMap(_tmpWelcomeInfo.textLink))
                    val _tmpCloseButton: CloseButtonEntity? = _tmpWelcomeInfo.closeButton
                    if (_tmpCloseButton != null) {
                        statement.bindText(35, _tmpCloseButton.iconUrl)
                        statement.bindLong(36, _tmpCloseButton.delayLoadInSeconds)
                    } else {
                        statement.bindNull(35)
                        statement.bindNull(36)
                    }
                    val _tmpCheckBox: CheckBoxEntity? = _tmpWelcomeInfo.checkBox
                    if (_tmpCheckBox != null) {
                        statement.bindText(37, _tmpCheckBox.label)
                        val _tmp_4: Int = if (_tmpCheckBox.isChecked) 1 else 0
                        statement.bindLong(38, _tmp_4.toLong())
                    } else {
                        statement.bindNull(37)
                        statement.bindNull(38)
                    }
                    val _tmpRemindMeLaterButton: RemindMeLaterButtonEntity? = _tmpWelcomeInfo.remindMeLaterButton
                    if (_tmpRemindMeLaterButton != null) {
                        statement.bindText(39, _tmpRemindMeLaterButton.label)
                    } else {
                        statement.bindNull(39)
                    }
                } else {
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
                val _tmpUpgradeInfo: ScreenInfoEntity? = entity.upgradeInfo
                if (_tmpUpgradeInfo != null) {
                    statement.bindText(40, _tmpUpgradeInfo.id)
                    statement.bindText(41, _tmpUpgradeInfo.iconUrl)
                    statement.bindText(42, _tmpUpgradeInfo.title)
                    statement.bindText(43, __dBTypeConverters.fromList(_tmpUpgradeInfo.descriptions))
                    statement.bindText(44, _tmpUpgradeInfo.termsText)
                    statement.bindText(45, _tmpUpgradeInfo.rightButtonLabel)
                    statement.bindText(46, _tmpUpgradeInfo.leftButtonLabel)
                    val _tmpCheckboxDisplayLabel_2: String? = _tmpUpgradeInfo.checkboxDisplayLabel
                    if (_tmpCheckboxDisplayLabel_2 == null) {
                        statement.bindNull(47)
                    } else {
                        statement.bindText(47, _tmpCheckboxDisplayLabel_2)
                    }
                    statement.bindText(48, __dBTypeConverters.fromMap(_tmpUpgradeInfo.textLink))
                    statement.bindText(49, __dBTypeConverters.fromList(_tmpUpgradeInfo.featureIconUrls))
                } else {
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                    statement.bindNull(43)
                    statement.bindNull(44)
                    statement.bindNull(45)
                    statement.bindNull(46)
                    statement.bindNull(47)
                    statement.bindNull(48)
                    statement.bindNull(49)
                }
                val _tmpDisplayFrequency: DisplayFrequencyEntity? = entity.displayFrequency
                if (_tmpDisplayFrequency != null) {
                    statement.bindLong(50, _tmpDisplayFrequency.thresholdInMinutes)
                    statement.bindLong(51, _tmpDisplayFrequency.intervalInMinutes)
                } else {
                    statement.bindNull(50)
                    statement.bindNull(51)
                }
                val _tmpTriggerConfig: TriggerConfigEntity? = entity.triggerConfig
                if (_tmpTriggerConfig != null) {
                    val _tmp_5: Int = if (_tmpTriggerConfig.enableUserSetupComplete) 1 else 0
                    statement.bindLong(52, _tmp_5.toLong())
                    statement.bindLong(53, _tmpTriggerConfig.delay)
                } else {
                    statement.bindNull(52)
                    statement.bindNull(53)
                }
                // Parameter 54 fills the WHERE id and is taken from the same entity as the SET id
                // at parameter 1. The row updated is therefore the one whose id already equals the
                // entity's id: for an entity with id 5, both parameter 1 and parameter 54 receive
                // 5.
                statement.bindLong(54, entity.id.toLong())
            }
        }
    }

    /**
     * Runs the insert adapter inside performSuspending with isReadOnly false and inTransaction
     * true, so the write happens on a writable connection inside a transaction while the caller
     * suspends. Because the statement is INSERT OR REPLACE, saving an entity that conflicts with a
     * stored row on a key replaces that row. An exception thrown by a converter or a bind call
     * reaches the caller.
     */
    public override suspend fun saveOnboardingConfiguration(onboardingConfig: OnboardingConfigurationEntity): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfOnboardingConfigurationEntity.insert(_connection, onboardingConfig)
    }

    /**
     * Maps at most one row. An empty table yields null. The query has neither ORDER BY nor LIMIT,
     * so when the table holds several rows, SQLite decides which one comes first and that is the
     * one returned.
     */
    public override suspend fun getOnboardingConfiguration(): OnboardingConfigurationEntity? {
        val _sql: String = "SELECT * from onboarding_configuration"
        // isReadOnly is true and inTransaction is false: the block runs a single SELECT and writes
        // nothing.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the prepared statement even when a column lookup, a
            // converter or the enum mapping throws, so a failed read does not leave the statement
            // open on the borrowed connection.
            try {
                // Every column index is resolved by name before the first step, so the mapping
                // does not depend on the order in which SELECT * returns columns.
                // getColumnIndexOrThrow throws when a named column is missing from the result.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIsCaliforniaUser: Int = getColumnIndexOrThrow(_stmt, "is_california_user")
                val _columnIndexOfIsOnboardingDisabled: Int = getColumnIndexOrThrow(_stmt, "is_onboarding_disabled")
                val _columnIndexOfShowOnLockscreen: Int = getColumnIndexOrThrow(_stmt, "show_on_lockscreen")
                val _columnIndexOfWelcomeDialogVariant: Int = getColumnIndexOrThrow(_stmt, "welcome_dialog_variant")
                val _columnIndexOfDismissAsOptIn: Int = getColumnIndexOrThrow(_stmt, "dismiss_as_opt_in")
                // Locals whose field names repeat across groups are told apart by suffix in the
                // order the groups appear. The ids run _1 for prominent disclosure, _2 ccpa, _3
                // welcome and _4 upgrade. IconUrl with no suffix is the prominent disclosure, then
                // _1 ccpa, _2 welcome, _3 close button and _4 upgrade. Label is the welcome
                // checkbox and Label_1 the remind-me-later button.
                val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_id")
                val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_icon_url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_title")
                val _columnIndexOfDescriptions: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_descriptions")
                val _columnIndexOfTermsText: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_terms_text")
                val _columnIndexOfRightButtonLabel: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_right_button_label")
                val _columnIndexOfLeftButtonLabel: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_left_button_label")
                val _columnIndexOfCheckboxDisplayLabel: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_checkbox_display_label")
                val _columnIndexOfTextLink: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_text_link")
                val _columnIndexOfFeatureIconUrls: Int = getColumnIndexOrThrow(_stmt, "prominent_disclosure_info_feature_icon_urls")
                val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_id")
                val _columnIndexOfIconUrl_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_icon_url")
                val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_title")
                val _columnIndexOfDescriptions_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_descriptions")
                val _columnIndexOfTermsText_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_terms_text")
                val _columnIndexOfRightButtonLabel_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_right_button_label")
                val _columnIndexOfLeftButtonLabel_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_left_button_label")
                val _columnIndexOfCheckboxDisplayLabel_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_checkbox_display_label")
                val _columnIndexOfTextLink_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_text_link")
                val _columnIndexOfFeatureIconUrls_1: Int = getColumnIndexOrThrow(_stmt, "ccpa_info_feature_icon_urls")
                val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "welcome_info_id")
                val _columnIndexOfIconUrl_2: Int = getColumnIndexOrThrow(_stmt, "welcome_info_icon_url")
                val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "welcome_info_logo_url")
                val _columnIndexOfTitle_2: Int = getColumnIndexOrThrow(_stmt, "welcome_info_title")
                val _columnIndexOfDescriptions_2: Int = getColumnIndexOrThrow(_stmt, "welcome_info_descriptions")
                val _columnIndexOfTermsText_2: Int = getColumnIndexOrThrow(_stmt, "welcome_info_terms_text")
                val _columnIndexOfButtonLabel: Int = getColumnIndexOrThrow(_stmt, "welcome_info_button_label")
                val _columnIndexOfTextLink_2: Int = getColumnIndexOrThrow(_stmt, "welcome_info_text_link")
                val _columnIndexOfIconUrl_3: Int = getColumnIndexOrThrow(_stmt, "welcome_info_close_button_icon_url")
                val _columnIndexOfDelayLoadInSeconds: Int = getColumnIndexOrThrow(_stmt, "welcome_info_close_button_delay_load_in_seconds")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "welcome_info_check_box_label")
                val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "welcome_info_check_box_is_checked")
                val _columnIndexOfLabel_1: Int = getColumnIndexOrThrow(_stmt, "welcome_info_remind_me_later_button_label")
                val _columnIndexOfId_4: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_id")
                val _columnIndexOfIconUrl_4: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_icon_url")
                val _columnIndexOfTitle_3: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_title")
                val _columnIndexOfDescriptions_3: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_descriptions")
                val _columnIndexOfTermsText_3: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_terms_text")
                val _columnIndexOfRightButtonLabel_2: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_right_button_label")
                val _columnIndexOfLeftButtonLabel_2: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_left_button_label")
                val _columnIndexOfCheckboxDisplayLabel_2: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_checkbox_display_label")
                val _columnIndexOfTextLink_3: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_text_link")
                val _columnIndexOfFeatureIconUrls_2: Int = getColumnIndexOrThrow(_stmt, "upgrade_info_feature_icon_urls")
                val _columnIndexOfThresholdInMinutes: Int = getColumnIndexOrThrow(_stmt, "display_frequency_threshold_in_minutes")
                val _columnIndexOfIntervalInMinutes: Int = getColumnIndexOrThrow(_stmt, "display_frequency_interval_in_minutes")
                val _columnIndexOfEnableUserSetupComplete: Int = getColumnIndexOrThrow(_stmt, "trigger_config_enable_user_setup_complete")
                val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "trigger_configdelay")
                // If step() returns false there is no row and the result is null. If it returns
                // true, the statement sits on the first row, and step is never called again, so
                // any later rows are never read.
                val _result: OnboardingConfigurationEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The id comes back as a 64-bit integer and is narrowed to Int to match the
                    // entity field.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpIsCaliforniaUser: Boolean
                    val _tmp: Int
                    // Any non-zero stored value reads as true: 1 gives true, 0 gives false. The
                    // other booleans in this method follow the same rule.
                    _tmp = _stmt.getLong(_columnIndexOfIsCaliforniaUser).toInt()
                    _tmpIsCaliforniaUser = _tmp != 0
                    val _tmpIsOnboardingDisabled: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsOnboardingDisabled).toInt()
                    _tmpIsOnboardingDisabled = _tmp_1 != 0
                    val _tmpShowOnLockscreen: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfShowOnLockscreen).toInt()
                    _tmpShowOnLockscreen = _tmp_2 != 0
                    val _tmpWelcomeDialogVariant: WelcomeDialogVariantEntity
                    // The mapper throws IllegalArgumentException when the stored text is not one
                    // of the three known names. That exception fails the whole read instead of
                    // returning a partial entity.
                    _tmpWelcomeDialogVariant = __WelcomeDialogVariantEntity_ordinalsToEnum(_stmt.getText(_columnIndexOfWelcomeDialogVariant))
                    val _tmpDismissAsOptIn: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfDismissAsOptIn).toInt()
                    _tmpDismissAsOptIn = _tmp_3 != 0
                    // The prominent disclosure group is rebuilt as null only when all ten of its
                    // columns are NULL, which matches what bind writes for an absent object. If
                    // even one of them holds a value, the else branch reads every field of the
                    // group.
                    val _tmpProminentDisclosureInfo: ScreenInfoEntity?
                    val _tmpId_1: String?
                    if (
                        _stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfIconUrl) &&
                        _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfDescriptions) &&
                        _stmt.isNull(_columnIndexOfTermsText) && _stmt.isNull(_columnIndexOfRightButtonLabel) &&
                        _stmt.isNull(_columnIndexOfLeftButtonLabel) && _stmt.isNull(_columnIndexOfCheckboxDisplayLabel) &&
                        _stmt.isNull(_columnIndexOfTextLink) && _stmt.isNull(_columnIndexOfFeatureIconUrls)
                    ) {
                        _tmpProminentDisclosureInfo = null
                    } else {
                        // Every field except the checkbox label is read with getText and no NULL
                        // test, because bind writes each of them with bindText whenever the group
                        // is present.
                        _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
                        val _tmpIconUrl: String
                        _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpDescriptions: List<String>
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfDescriptions)
                        // The stored text goes back through toList, the counterpart of the
                        // fromList used when binding parameter 10.
                        _tmpDescriptions = __dBTypeConverters.toList(_tmp_4)
                        val _tmpTermsText: String
                        _tmpTermsText = _stmt.getText(_columnIndexOfTermsText)
                        val _tmpRightButtonLabel: String
                        _tmpRightButtonLabel = _stmt.getText(_columnIndexOfRightButtonLabel)
                        val _tmpLeftButtonLabel: String
                        _tmpLeftButtonLabel = _stmt.getText(_columnIndexOfLeftButtonLabel)
                        // The checkbox label keeps its own NULL test, so a present group that had
                        // no label reads back with checkboxDisplayLabel set to null.
                        val _tmpCheckboxDisplayLabel: String?
                        if (_stmt.isNull(_columnIndexOfCheckboxDisplayLabel)) {
                            _tmpCheckboxDisplayLabel = null
                        } else {
                            _tmpCheckboxDisplayLabel = _stmt.getText(_columnIndexOfCheckboxDisplayLabel)
                        }
                        val _tmpTextLink: Map<String, String>
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfTextLink)
                        // The text link goes back through toMap, the counterpart of the fromMap
                        // used at bind time.
                        _tmpTextLink = __dBTypeConverters.toMap(_tmp_5)
                        val _tmpFeatureIconUrls: List<String>
                        val _tmp_6: String
                        _tmp_6 = _stmt.getText(_columnIndexOfFeatureIconUrls)
                        _tmpFeatureIconUrls = __dBTypeConverters.toList(_tmp_6)
                        _tmpProminentDisclosureInfo = ScreenInfoEntity(
                            id = _tmpId_1,
                            iconUrl = _tmpIconUrl,
                            title = _tmpTitle,
                            descriptions = _tmpDescriptions,
                            termsText = _tmpTermsText,
                            rightButtonLabel = _tmpRightButtonLabel,
                            leftButtonLabel = _tmpLeftButtonLabel,
                            checkboxDisplayLabel = _tmpCheckboxDisplayLabel,
                            textLink = _tmpTextLink,
                            featureIconUrls = _tmpFeatureIconUrls,
                        )
                    }
                    // ccpaInfo follows the same all-NULL rule and the same field-by-field reads as
                    // the prominent disclosure, using the _1 column indices.
                    val _tmpCcpaInfo: ScreenInfoEntity?
                    val _tmpId_2: String?
                    if (
                        _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfIconUrl_1) &&
                        _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfDescriptions_1) &&
                        _stmt.isNull(_columnIndexOfTermsText_1) && _stmt.isNull(_columnIndexOfRightButtonLabel_1) &&
                        _stmt.isNull(_columnIndexOfLeftButtonLabel_1) && _stmt.isNull(_columnIndexOfCheckboxDisplayLabel_1) &&
                        _stmt.isNull(_columnIndexOfTextLink_1) && _stmt.isNull(_columnIndexOfFeatureIconUrls_1)
                    ) {
                        _tmpCcpaInfo = null
                    } else {
                        _tmpId_2 = _stmt.getText(_columnIndexOfId_2)
                        val _tmpIconUrl_1: String
                        _tmpIconUrl_1 = _stmt.getText(_columnIndexOfIconUrl_1)
                        val _tmpTitle_1: String
                        _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1)
                        val _tmpDescriptions_1: List<String>
                        val _tmp_7: String
                        _tmp_7 = _stmt.getText(_columnIndexOfDescriptions_1)
                        _tmpDescriptions_1 = __dBTypeConverters.toList(_tmp_7)
                        val _tmpTermsText_1: String
                        _tmpTermsText_1 = _stmt.getText(_columnIndexOfTermsText_1)
                        val _tmpRightButtonLabel_1: String
                        _tmpRightButtonLabel_1 = _stmt.getText(_columnIndexOfRightButtonLabel_1)
                        val _tmpLeftButtonLabel_1: String
                        _tmpLeftButtonLabel_1 = _stmt.getText(_columnIndexOfLeftButtonLabel_1)
                        val _tmpCheckboxDisplayLabel_1: String?
                        if (_stmt.isNull(_columnIndexOfCheckboxDisplayLabel_1)) {
                            _tmpCheckboxDisplayLabel_1 = null
                        } else {
                            _tmpCheckboxDisplayLabel_1 = _stmt.getText(_columnIndexOfCheckboxDisplayLabel_1)
                        }
                        val _tmpTextLink_1: Map<String, String>
                        val _tmp_8: String
                        _tmp_8 = _stmt.getText(_columnIndexOfTextLink_1)
                        _tmpTextLink_1 = __dBTypeConverters.toMap(_tmp_8)
                        val _tmpFeatureIconUrls_1: List<String>
                        val _tmp_9: String
                        _tmp_9 = _stmt.getText(_columnIndexOfFeatureIconUrls_1)
                        _tmpFeatureIconUrls_1 = __dBTypeConverters.toList(_tmp_9)
                        _tmpCcpaInfo = ScreenInfoEntity(
                            id = _tmpId_2,
                            iconUrl = _tmpIconUrl_1,
                            title = _tmpTitle_1,
                            descriptions = _tmpDescriptions_1,
                            termsText = _tmpTermsText_1,
                            rightButtonLabel = _tmpRightButtonLabel_1,
                            leftButtonLabel = _tmpLeftButtonLabel_1,
                            checkboxDisplayLabel = _tmpCheckboxDisplayLabel_1,
                            textLink = _tmpTextLink_1,
                            featureIconUrls = _tmpFeatureIconUrls_1,
                        )
                    }
                    // The welcome group is null only when all 13 of its columns are NULL,
                    // including those of its three nested objects. For example, a welcome info
                    // saved with no close button, checkbox or remind-me-later button still has its
                    // own text columns set, so it is rebuilt here and each nested object comes
                    // back null.
                    val _tmpWelcomeInfo: WelcomeInfoEntity?
                    val _tmpId_3: String?
                    if (
                        _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfIconUrl_2) &&
                        _stmt.isNull(_columnIndexOfLogoUrl) && _stmt.isNull(_columnIndexOfTitle_2) &&
                        _stmt.isNull(_columnIndexOfDescriptions_2) && _stmt.isNull(_columnIndexOfTermsText_2) &&
                        _stmt.isNull(_columnIndexOfButtonLabel) && _stmt.isNull(_columnIndexOfTextLink_2) &&
                        _stmt.isNull(_columnIndexOfIconUrl_3) && _stmt.isNull(_columnIndexOfDelayLoadInSeconds) &&
                        _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked) &&
                        _stmt.isNull(_columnIndexOfLabel_1)
                    ) {
                        _tmpWelcomeInfo = null
                    } else {
                        _tmpId_3 = _stmt.getText(_columnIndexOfId_3)
                        val _tmpIconUrl_2: String
                        _tmpIconUrl_2 = _stmt.getText(_columnIndexOfIconUrl_2)
                        val _tmpLogoUrl: String
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
                        val _tmpTitle_2: String
                        _tmpTitle_2 = _stmt.getText(_columnIndexOfTitle_2)
                        val _tmpDescriptions_2: List<String>
                        val _tmp_10: String
                        _tmp_10 = _stmt.getText(_columnIndexOfDescriptions_2)
                        _tmpDescriptions_2 = __dBTypeConverters.toList(_tmp_10)
                        val _tmpTermsText_2: String
                        _tmpTermsText_2 = _stmt.getText(_columnIndexOfTermsText_2)
                        val _tmpButtonLabel: String
                        _tmpButtonLabel = _stmt.getText(_columnIndexOfButtonLabel)
                        val _tmpTextLink_2: Map<String, String>
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfTextLink_2)
                        _tmpTextLink_2 = __dBTypeConverters.toMap(_tmp_11)
                        // The close button is null only when both its icon URL and its delay are
                        // NULL, which matches the pair of NULLs bind writes for an absent button.
                        val _tmpCloseButton: CloseButtonEntity?
                        if (_stmt.isNull(_columnIndexOfIconUrl_3) && _stmt.isNull(_columnIndexOfDelayLoadInSeconds)) {
                            _tmpCloseButton = null
                        } else {
                            val _tmpIconUrl_3: String
                            _tmpIconUrl_3 = _stmt.getText(_columnIndexOfIconUrl_3)
                            val _tmpDelayLoadInSeconds: Long
                            _tmpDelayLoadInSeconds = _stmt.getLong(_columnIndexOfDelayLoadInSeconds)
                            _tmpCloseButton = CloseButtonEntity(_tmpIconUrl_3, _tmpDelayLoadInSeconds)
                        }
                        // The checkbox is null only when both its label and its checked flag are
                        // NULL. Otherwise its flag is decoded with the non-zero rule.
                        val _tmpCheckBox: CheckBoxEntity?
                        if (_stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked)) {
                            _tmpCheckBox = null
                        } else {
                            val _tmpLabel: String
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                            val _tmpIsChecked: Boolean
                            val _tmp_12: Int
                            _tmp_12 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                            _tmpIsChecked = _tmp_12 != 0
                            _tmpCheckBox = CheckBoxEntity(_tmpLabel, _tmpIsChecked)
                        }
                        // The remind-me-later button has a single column, so a NULL label alone
                        // means the button is absent.
                        val _tmpRemindMeLaterButton: RemindMeLaterButtonEntity?
                        if (_stmt.isNull(_columnIndexOfLabel_1)) {
                            _tmpRemindMeLaterButton = null
                        } else {
                            val _tmpLabel_1: String
                            _tmpLabel_1 = _stmt.getText(_columnIndexOfLabel_1)
                            _tmpRemindMeLaterButton = RemindMeLaterButtonEntity(_tmpLabel_1)
                        }
                        // Named arguments fill the welcome info, so the constructor's parameter
                        // order does not matter here.
                        _tmpWelcomeInfo = WelcomeInfoEntity(
                            id = _tmpId_3,
                            iconUrl = _tmpIconUrl_2,
                            logoUrl = _tmpLogoUrl,
                            title = _tmpTitle_2,
                            descriptions = _tmpDescriptions_2,
                            termsText = _tmpTermsText_2,
                            buttonLabel = _tmpButtonLabel,
                            textLink = _tmpTextLink_2,
                            closeButton = _tmpCloseButton,
                            checkBox = _tmpCheckBox,
                            remindMeLaterButton = _tmpRemindMeLaterButton,
                        )
                    }
                    // Upgrade info applies the same all-NULL rule over its ten columns, using the
                    // _4 id index and the _3 and _2 indices of the other repeated fields.
                    val _tmpUpgradeInfo: ScreenInfoEntity?
                    val _tmpId_4: String?
                    if (
                        _stmt.isNull(_columnIndexOfId_4) && _stmt.isNull(_columnIndexOfIconUrl_4) &&
                        _stmt.isNull(_columnIndexOfTitle_3) && _stmt.isNull(_columnIndexOfDescriptions_3) &&
                        _stmt.isNull(_columnIndexOfTermsText_3) && _stmt.isNull(_columnIndexOfRightButtonLabel_2) &&
                        _stmt.isNull(_columnIndexOfLeftButtonLabel_2) && _stmt.isNull(_columnIndexOfCheckboxDisplayLabel_2) &&
                        _stmt.isNull(_columnIndexOfTextLink_3) && _stmt.isNull(_columnIndexOfFeatureIconUrls_2)
                    ) {
                        _tmpUpgradeInfo = null
                    } else {
                        _tmpId_4 = _stmt.getText(_columnIndexOfId_4)
                        val _tmpIconUrl_4: String
                        _tmpIconUrl_4 = _stmt.getText(_columnIndexOfIconUrl_4)
                        val _tmpTitle_3: String
                        _tmpTitle_3 = _stmt.getText(_columnIndexOfTitle_3)
                        val _tmpDescriptions_3: List<String>
                        val _tmp_13: String
                        _tmp_13 = _stmt.getText(_columnIndexOfDescriptions_3)
                        _tmpDescriptions_3 = __dBTypeConverters.toList(_tmp_13)
                        val _tmpTermsText_3: String
                        _tmpTermsText_3 = _stmt.getText(_columnIndexOfTermsText_3)
                        val _tmpRightButtonLabel_2: String
                        _tmpRightButtonLabel_2 = _stmt.getText(_columnIndexOfRightButtonLabel_2)
                        val _tmpLeftButtonLabel_2: String
                        _tmpLeftButtonLabel_2 = _stmt.getText(_columnIndexOfLeftButtonLabel_2)
                        val _tmpCheckboxDisplayLabel_2: String?
                        if (_stmt.isNull(_columnIndexOfCheckboxDisplayLabel_2)) {
                            _tmpCheckboxDisplayLabel_2 = null
                        } else {
                            _tmpCheckboxDisplayLabel_2 = _stmt.getText(_columnIndexOfCheckboxDisplayLabel_2)
                        }
                        val _tmpTextLink_3: Map<String, String>
                        val _tmp_14: String
                        _tmp_14 = _stmt.getText(_columnIndexOfTextLink_3)
                        _tmpTextLink_3 = __dBTypeConverters.toMap(_tmp_14)
                        val _tmpFeatureIconUrls_2: List<String>
                        val _tmp_15: String
                        _tmp_15 = _stmt.getText(_columnIndexOfFeatureIconUrls_2)
                        _tmpFeatureIconUrls_2 = __dBTypeConverters.toList(_tmp_15)
                        _tmpUpgradeInfo = ScreenInfoEntity(
                            id = _tmpId_4,
                            iconUrl = _tmpIconUrl_4,
                            title = _tmpTitle_3,
                            descriptions = _tmpDescriptions_3,
                            termsText = _tmpTermsText_3,
                            rightButtonLabel = _tmpRightButtonLabel_2,
                            leftButtonLabel = _tmpLeftButtonLabel_2,
                            checkboxDisplayLabel = _tmpCheckboxDisplayLabel_2,
                            textLink = _tmpTextLink_3,
                            featureIconUrls = _tmpFeatureIconUrls_2,
                        )
                    }
                    // Display frequency is null only when both minute columns are NULL, which is
                    // the pair bind writes for an absent object.
                    val _tmpDisplayFrequency: DisplayFrequencyEntity?
                    if (_stmt.isNull(_columnIndexOfThresholdInMinutes) && _stmt.isNull(_columnIndexOfIntervalInMinutes)) {
                        _tmpDisplayFrequency = null
                    } else {
                        val _tmpThresholdInMinutes: Long
                        _tmpThresholdInMinutes = _stmt.getLong(_columnIndexOfThresholdInMinutes)
                        val _tmpIntervalInMinutes: Long
                        _tmpIntervalInMinutes = _stmt.getLong(_columnIndexOfIntervalInMinutes)
                        _tmpDisplayFrequency = DisplayFrequencyEntity(
                            thresholdInMinutes = _tmpThresholdInMinutes,
                            intervalInMinutes = _tmpIntervalInMinutes,
                        )
                    }
                    // Trigger config follows the same rule as display frequency over its flag and
                    // delay columns.
                    val _tmpTriggerConfig: TriggerConfigEntity?
                    if (_stmt.isNull(_columnIndexOfEnableUserSetupComplete) && _stmt.isNull(_columnIndexOfDelay)) {
                        _tmpTriggerConfig = null
                    } else {
                        val _tmpEnableUserSetupComplete: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _stmt.getLong(_columnIndexOfEnableUserSetupComplete).toInt()
                        _tmpEnableUserSetupComplete = _tmp_16 != 0
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        _tmpTriggerConfig = TriggerConfigEntity(
                            delay = _tmpDelay,
                            enableUserSetupComplete = _tmpEnableUserSetupComplete,
                        )
                    }
                    // Named arguments again make the constructor's parameter order irrelevant.
                    // Every nested object built above goes in as is, and any of them may be null.
                    _result = OnboardingConfigurationEntity(
                        id = _tmpId,
                        prominentDisclosureInfo = _tmpProminentDisclosureInfo,
                        ccpaInfo = _tmpCcpaInfo,
                        welcomeInfo = _tmpWelcomeInfo,
                        upgradeInfo = _tmpUpgradeInfo,
                        isCaliforniaUser = _tmpIsCaliforniaUser,
                        isOnboardingDisabled = _tmpIsOnboardingDisabled,
                        showOnLockscreen = _tmpShowOnLockscreen,
                        displayFrequency = _tmpDisplayFrequency,
                        welcomeDialogVariant = _tmpWelcomeDialogVariant,
                        dismissAsOptIn = _tmpDismissAsOptIn,
                        triggerConfig = _tmpTriggerConfig,
                    )
                } else {
                    _result = null
                }
                // _result becomes the value of the lambda and therefore of performSuspending; it
                // is returned after the finally block has closed the statement.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps each variant to its constant name. Because this when has no else branch, adding a
     * constant to the enum stops compilation until a branch is added here, and the new name must
     * also be added to the reverse mapping below for stored rows to read back.
     */
    private fun welcomeDialogVariantToString(value: WelcomeDialogVariantEntity): String = when (value) {
        WelcomeDialogVariantEntity.DEFAULT -> "DEFAULT"
        WelcomeDialogVariantEntity.WELCOME_DNSS -> "WELCOME_DNSS"
        WelcomeDialogVariantEntity.WELCOME_CANCELLABLE -> "WELCOME_CANCELLABLE"
    }

    /**
     * Reverses welcomeDialogVariantToString by exact, case-sensitive match on the constant names.
     * For example, "DEFAULT" gives DEFAULT, while "default" falls through to else and throws
     * IllegalArgumentException with the stored text included in the message.
     */
    private fun __WelcomeDialogVariantEntity_ordinalsToEnum(value: String): WelcomeDialogVariantEntity = when (value) {
        "DEFAULT" -> WelcomeDialogVariantEntity.DEFAULT
        "WELCOME_DNSS" -> WelcomeDialogVariantEntity.WELCOME_DNSS
        "WELCOME_CANCELLABLE" -> WelcomeDialogVariantEntity.WELCOME_CANCELLABLE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    public companion object
}

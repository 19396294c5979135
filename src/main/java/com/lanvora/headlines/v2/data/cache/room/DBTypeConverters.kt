/*
 * Converts the list, map and nested-object fields of the Room entities to JSON text and back
 * through one Gson instance. Every decoding path goes through fromJson, which returns null for
 * null, empty or unparsable text. The non-null list and map converters turn that null into an
 * empty value, so a bad column is read as empty instead of throwing.
 */
package com.lanvora.headlines.v2.data.cache.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvora.headlines.v2.data.cache.room.entities.landing.ListItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.CarrierConfigEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity
import timber.log.Timber

/** Turns the list columns of the Room entities into JSON text and back. */
class DBTypeConverters {
    /**
     * One Gson instance per converter object, shared by every encoder here and by callers of
     * gson().
     */
    private val gson = Gson()

    fun gson(): Gson = gson

    fun fromGradientColors(colors: List<String>): String = gson.toJson(colors)

    fun toGradientColors(json: String): List<String> =
        fromJson(json, object : TypeToken<List<String>>() {}) ?: emptyList()

    @TypeConverter
    fun fromList(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun toList(json: String): List<String> = fromJson(json, object : TypeToken<List<String>>() {}) ?: emptyList()

    @TypeConverter
    fun fromMap(map: Map<String, String>): String = gson.toJson(map)

    @TypeConverter
    fun toMap(json: String): Map<String, String> =
        fromJson(json, object : TypeToken<Map<String, String>>() {}) ?: emptyMap()

    /**
     * Unlike the list converters, this keeps the null: a null, empty or unparsable column leaves
     * the entity's groups null.
     */
    @TypeConverter
    fun toGroups(json: String?): List<GroupedTopicsConfigurationEntity.CategoryGroupEntity>? =
        fromJson(json, object : TypeToken<List<GroupedTopicsConfigurationEntity.CategoryGroupEntity>>() {})

    @TypeConverter
    fun fromListItemItemStringToList(json: String?): List<ListItemEntity> =
        fromJson(json, object : TypeToken<List<ListItemEntity>>() {}) ?: emptyList()

    /**
     * A null config is stored as SQL NULL, and toCarrierConfig reads NULL back as null, so the
     * pair round-trips.
     */
    @TypeConverter
    fun fromCarrierConfig(carrierConfig: CarrierConfigEntity?): String? = carrierConfig?.let { gson.toJson(it) }

    @TypeConverter
    fun toCarrierConfig(json: String?): CarrierConfigEntity? = fromJson(json, object : TypeToken<CarrierConfigEntity>() {})

    /**
     * The TypeToken keeps the generic type that erasure would drop, and runCatching turns a Gson
     * parse error into null. Example: "" returns null without calling Gson, while ["a"] returns
     * listOf("a").
     */
    private fun <T> fromJson(json: String?, type: TypeToken<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson<T>(json, type.type) }.getOrNull()

    companion object {
        fun logConversionFallback(from: String, to: String) {
            Timber.w("Couldn't convert %s to %s, stored the default value", from, to)
        }
    }
}

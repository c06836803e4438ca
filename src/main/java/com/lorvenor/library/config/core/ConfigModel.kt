/*
 * Serializable config record whose content map may be null and replaced after creation.
 */
package com.lorvenor.library.config.core

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ConfigModel(
        val id: String,
        val version: String,
        val createTime: String,
        var content: Map<String, Any>?
) : Serializable

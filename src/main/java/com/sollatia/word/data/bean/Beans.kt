package com.sollatia.word.data.bean

import androidx.databinding.ObservableBoolean
import java.io.Serializable

/** A template of the server's catalogue; cls is its class (a tab of the templates page). */
data class Template(
    val id: Int?,
    val type: String?,
    val cls: String?,
    val name: String?,
    val size: String?,
    val picture: String?,
) : Serializable

/** A document of the signed-in user on the server; path is its file's address there. */
data class Document(
    val id: Int?,
    val userId: Long,
    val path: String?,
    val updatedAt: Long,
    val type: String?,
    val name: String?,
)

data class DocumentInfoWrap(val document: Document, val select: ObservableBoolean = ObservableBoolean(false))

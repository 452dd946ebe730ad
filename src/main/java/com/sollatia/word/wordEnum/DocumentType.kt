package com.sollatia.word.wordEnum

/** The document types and the one-letter code the server uses for each. */
enum class DocumentType(val type: String) {
    DOCUMENT_TYPE_WORD("w"),
    DOCUMENT_TYPE_EXCEL("s"),
    DOCUMENT_TYPE_PPT("p"),
}
